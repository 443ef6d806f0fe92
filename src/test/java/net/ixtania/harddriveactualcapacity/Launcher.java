/*
 * main runs the show test through JUnitCore and hands the chosen position over in a system
 * property, because JUnit builds the test instance itself. Each failure's trace goes to stderr,
 * and the process exits with 0 only when the run succeeded.
 */
package net.ixtania.harddriveactualcapacity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity under Robolectric, picks the spinner entry at the position given as the
 * first argument (the first entry when none is given) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// This must be set before runClasses, since show reads it back. An argument that is not a
		// number makes parseInt throw inside the test, which counts as a failure and gives exit
		// code 1.
		System.setProperty("launcher.position", args.length > 0 ? args[0] : "0");
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class)
				.create().start().resume().visible().get();
		Spinner spinner = activity.findViewById(R.id.spinner_marketcapacity);
		spinner.setSelection(Integer.parseInt(System.getProperty("launcher.position")));
		// Spinner selection reaches the activity through a callback posted to the main looper, so
		// idling it first lets the result text catch up with the new position.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < spinner.getCount(); i++)
			System.out.println((i == spinner.getSelectedItemPosition() ? "> " : "  ") + spinner.getItemAtPosition(i));
		System.out.println(((TextView) activity.findViewById(R.id.txt_resultcapacity)).getText());
	}
}
