/*
 * Shows a spinner of marketed drive sizes loaded from an XML asset and, when one is picked,
 * converts the decimal size into the binary gigabytes a system reports. onCreate builds the banner
 * ad, loads listData through XML_Module, then fills the spinner from that same array, so each
 * spinner position is also an index into listData. Selection events drive CalculateAndGetResult,
 * which writes the converted figure into textView_result. The ad view follows the activity
 * lifecycle through onResume, onPause and onDestroy.
 */
package net.ixtania.harddriveactualcapacity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.text.DecimalFormat;

public class MainActivity extends Activity {
	
	private AdView adView;
	private TextView textView_result;
	private Spinner spinner;

	
	/**
	 * Parsed entries in asset order; the spinner labels are built from this array, so its indices
	 * match spinner positions.
	 */
	private PostData[] listData;
	private ArrayAdapter<String> myAdapter;
	private ListView listView;
	PostItemAdapter postItemAdapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before createAdvert and the findViewById calls, which look up views inside
		// this layout.
		setContentView(R.layout.activity_main3);
		createAdvert();
		// Runs before GenerateSpinnerView, which reads listData to build the labels.
		prepareListData();

		textView_result = findViewById(R.id.txt_resultcapacity);
		spinner = findViewById(R.id.spinner_marketcapacity);        
		GenerateSpinnerView();
		
	    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	
	    	@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id){
	    		Log.d("error", "Spinner1: position=" + position + " id=" + id);
	    		// position indexes listData directly because the spinner entries were built from
	    		// it in the same order.
	    		CalculateAndGetResult(position);
	    	}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// nothing happen
			}
	    });
	}	


	/**
	 * Each factor 0.9765625 is 1000/1024, applied three times; for example 500 GB gives 500 ×
	 * 0.931322574615... = 465.66128..., shown as 465.66 GB, and 1 TB is first scaled to 1000 GB,
	 * giving 931.32 GB.
	 */
	private void CalculateAndGetResult(int position) {
		double size = 0.0;
		String unit = listData[position].postUnit;
		double result = 0.0;
        try {
			// If the size text does not parse, size stays 0.0 and the result shows 0 GB.
			size = Double.parseDouble(listData[position].postSize);
		} catch(NumberFormatException nfe) {
		  System.out.println("Could not parse " + nfe);
		}

		// matches needs the whole string to fit the pattern, so only the exact texts GB and TB are
		// converted; any other unit leaves result at 0.
		if (unit.matches("GB")){
			result = size * 0.9765625 * 0.9765625 * 0.9765625;
		} else if (unit.matches("TB")){
			result = size * 1000 * 0.9765625 * 0.9765625 * 0.9765625;
		}
		
        // At most two decimals, with no trailing zeros.
		// The unit is always GB, even for TB entries.
		textView_result.setText(new DecimalFormat("0.##").format(result) + " GB");
	}

	private void GenerateSpinnerView() {
		String[] spinnerArr = new String[listData.length];
		for (int i=0; i<listData.length; i++)
			spinnerArr[i] = listData[i].postSize + " " + listData[i].postUnit;
		myAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_hddmarket, spinnerArr);
		myAdapter.setDropDownViewResource(R.layout.spinner_item_hddmarket_dropdown);
		spinner.setAdapter(myAdapter);
	}
	
	private void GenerateListView() {
		postItemAdapter = new PostItemAdapter(this, R.layout.list_item_hddmarket, listData);
		listView.setAdapter(postItemAdapter);
	}
	
	private void prepareListData() {
		XML_Module xml_Module = new XML_Module(this);        
		xml_Module.PrepareXMLDatafromAssets("HDD_Capacities.xml");
		listData = xml_Module.GetXMLData();
	}
	
	private void createAdvert() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		// The ad unit id is read from string resources.
		adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID));

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The banner is centred both by its own layout rule and by the container's gravity.
		RelativeLayout rellayout = findViewById(R.id.relativelayout_admob);
		rellayout.setGravity(Gravity.CENTER_HORIZONTAL);
		rellayout.addView(adView, layoutParams);
		rellayout.invalidate();

		//Below is for Ad customization
		Bundle adMobBundle = new Bundle();

		// These key/value pairs go to the ad network as extras that style the ad.
		adMobBundle.putString("color_bg", "989898");
		adMobBundle.putString("color_bg_top", "FFFFFF");
		adMobBundle.putString("color_border", "FFFFFF");
		adMobBundle.putString("color_link", "000080");
		adMobBundle.putString("color_text", "000000");
		adMobBundle.putString("color_url", "197e01");

		AdMobExtras adMobExtras = new AdMobExtras(adMobBundle);

		// Requests from the emulator and from the listed device id are served as test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addNetworkExtras(adMobExtras)
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("83D60A762DBC0003655F5F51831C51AF")
		.build();

		adView.loadAd(adRequest);        
	}
	

	@Override
	public void onResume() {
		super.onResume();
		// The ad resumes after the activity, and is paused or destroyed before super is called;
		// the null check covers an ad view that was never created.
		if (adView !=null) adView.resume();
	}

	@Override
	public void onPause() {
		if (adView !=null) adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView !=null) adView.destroy();
		super.onDestroy();
	}


}
