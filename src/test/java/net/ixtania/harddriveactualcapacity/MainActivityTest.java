/*
 * Drives MainActivity through Robolectric's full lifecycle, then checks the spinner entries, the
 * result text after a selection and where the banner sits. Each test gets a fresh activity from
 * start. pick goes through result, which idles the main looper before reading, because the
 * selection updates the text through a posted callback.
 */
package net.ixtania.harddriveactualcapacity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private Spinner spinner;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		spinner = activity.findViewById(R.id.spinner_marketcapacity);
	}

	private String result() {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(R.id.txt_resultcapacity)).getText().toString();
	}

	private String pick(int position) {
		spinner.setSelection(position);
		return result();
	}

	@Test
	public void startListsEveryEntryInFileOrderAndShowsTheFirstResult() {
		// Each expected result is the decimal size divided by 2^30; for example, 500 GB gives
		// 500,000,000,000 / 1,073,741,824 = 465.66.
		String[] expected = {"250 GB", "320 GB", "500 GB", "640 GB", "750 GB", "1 TB", "1.5 TB",
				"2 TB", "3 TB", "4 TB", "6 TB", "8 TB"};
		assertEquals(expected.length, spinner.getCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], spinner.getItemAtPosition(i));
		// No pick has happened yet, so this is the result for the first entry, which is selected
		// by default.
		assertEquals("232.83 GB", result());
	}

	@Test
	public void pickedEntryShowsTheReportedSizeInGB() {
		assertEquals("465.66 GB", pick(2));
		assertEquals("931.32 GB", pick(5));
		assertEquals("1862.65 GB", pick(7));
	}

	@Test
	public void bannerStandsInTheAdContainer() {
		RelativeLayout container = activity.findViewById(R.id.relativelayout_admob);
		// The ad view must be the container's first child.
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
