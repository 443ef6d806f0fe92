/*
 * Checks that XML_Module reads an asset file into PostData entries, using an activity that is
 * built but never created. A missing asset must give an empty array rather than an exception.
 * Loading twice on the same instance must replace the entries, not add to them.
 */
package net.ixtania.harddriveactualcapacity;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XML_ModuleTest {
	private XML_Module xml_Module;

	@Before
	public void create() {
		xml_Module = new XML_Module(Robolectric.buildActivity(MainActivity.class).get());
	}

	@Test
	public void loadGivesTheAssetsEntries() {
		xml_Module.PrepareXMLDatafromAssets("HDD_Capacities.xml");
		PostData[] data = xml_Module.GetXMLData();
		assertEquals(12, data.length);
		// The seventh entry keeps its size and unit as separate strings, here "1.5" and "TB".
		assertEquals("1.5", data[6].postSize);
		assertEquals("TB", data[6].postUnit);
	}

	@Test
	public void missingAssetGivesNoEntries() {
		xml_Module.PrepareXMLDatafromAssets("missing.xml");
		assertEquals(0, xml_Module.GetXMLData().length);
	}

	@Test
	public void secondLoadDoesNotCountEntriesTwice() {
		xml_Module.PrepareXMLDatafromAssets("HDD_Capacities.xml");
		xml_Module.PrepareXMLDatafromAssets("HDD_Capacities.xml");
		assertEquals(12, xml_Module.GetXMLData().length);
	}
}
