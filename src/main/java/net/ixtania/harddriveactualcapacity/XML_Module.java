/*
 * Reads an XML asset of item elements, each with size and unit children, into PostData objects
 * using a pull parser. PrepareXMLDatafromAssets must run first: it clears itemDataList and fills
 * it, and GetXMLData then copies that list into an array; calling GetXMLData beforehand yields an
 * empty array. The loop walks parser events, tracking the open element in currentTag and the item
 * being built in pdData, so text is stored only while inside the size or unit of an item.
 */
package net.ixtania.harddriveactualcapacity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.ParseException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML_Module {
	private PostData[] listData;
    private Activity myContext;
    /**
     * Marks which element the next text events belong to.
     */
    private enum XMLTag {
    	SIZE,UNIT,TEXT,IGNORETAG;
	}
	private ArrayList<PostData> itemDataList = new ArrayList<PostData>();    
	
	public XML_Module(Context context){
		// Any Context other than an Activity fails this cast; the activity is used only for its
		// assets.
		myContext = (Activity)context;
	}
	  
	public void PrepareXMLDatafromAssets(String fileNameXML) {
		
    	XMLTag currentTag = null;
		PostData pdData = null;
		// Reset so a repeated call does not keep items from an earlier parse.
		itemDataList = new ArrayList<PostData>();
		listData = null;
		AssetManager assetManager = myContext.getAssets();
        InputStream istr = null;
        try {
        	istr = assetManager.open(fileNameXML);
        	
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName returns the local name, so prefixed tags still match
            // item, size and unit.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // A null encoding lets the parser detect it from the document.
            xpp.setInput(istr, null);
            int eventType = xpp.getEventType();
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
            	if (eventType == XmlPullParser.START_DOCUMENT) {
            	} else if(eventType == XmlPullParser.START_TAG) {
            		if (xpp.getName().equals("item")){
            			pdData = new PostData();
            			// Setting IGNORETAG here keeps currentTag non-null whenever pdData is set,
            			// which the switch below relies on.
            			currentTag = XMLTag.IGNORETAG;
            		}
            		else if (xpp.getName().equals("size")){
            			currentTag = XMLTag.SIZE;
            		}
            		else if (xpp.getName().equals("unit")){
            			currentTag = XMLTag.UNIT;
            		}                
            	} else if(eventType == XmlPullParser.END_TAG) {
            		if (xpp.getName().equals("item")){
            			// For example <item><size>500</size><unit>GB</unit></item> adds one
            			// PostData with postSize 500 and postUnit GB.
            			itemDataList.add(pdData);
            		}
            		else {
            			// Closing any other element drops back to IGNORETAG, so whitespace between
            			// elements is not added to size or unit.
            			currentTag = XMLTag.IGNORETAG;
            		}                                    
            	} else if(eventType == XmlPullParser.TEXT) {
            		String texttobeprocessed = xpp.getText();
            		// Text met before the first item is skipped.
            		if (pdData != null)	{
            			switch(currentTag) {
            				case SIZE:
            					if (texttobeprocessed.length() != 0){
            						// Appending joins a value delivered in several text events.
            						if(pdData.postSize != null){
            							pdData.postSize = pdData.postSize + texttobeprocessed;
            						}
            						else {
            							pdData.postSize = texttobeprocessed;
            						}

            					}
            					break;
            				case UNIT:
            					if (texttobeprocessed.length() != 0){
            						if(pdData.postUnit != null){
            							pdData.postUnit = pdData.postUnit + texttobeprocessed;
            						}
            						else {
            							pdData.postUnit = texttobeprocessed;
            						}

            					}
            					break;
            				default:
            					break;
            			}
            		}
            	}
            	eventType = xpp.next();
            }            
        } catch (IOException e) {
            // On a reading or parsing error the trace is printed and the loop stops; items already
            // added stay in itemDataList.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (ParseException e) {
        	e.printStackTrace();
        } finally {
        	// The stream is closed whatever happened, and a failure to close is only printed.
        	if (istr != null) {
        		try {
        			istr.close();
        		} catch (IOException e) {
        			e.printStackTrace();
        		}
        	}
        }
	}
	
	public PostData[] GetXMLData(){
		// A fresh array is built on each call from the list filled by the last parse.
		listData = new PostData[itemDataList.size()];
		for (int i=0; i<itemDataList.size(); i++){
			listData[i] = itemDataList.get(i);
		}
		return listData;
	}
}
