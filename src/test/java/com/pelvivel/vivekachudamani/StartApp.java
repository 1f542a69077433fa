/*
 * Both activities are resolved from intents rather than named, so this follows whatever the
 * manifest launches and whatever the splash starts. It polls up to 50 times at 100 ms for the
 * started intent.
 */
package com.pelvivel.vivekachudamani;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric, as the launcher would: the launcher activity, then,
 * after the splash, the activity it started; prints what the reader shows. Its name keeps it out of
 * the plain test run; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(activityOf(launch), launch).setup();
		Intent started = null;
		for (int wait = 0; started == null && wait < 50; wait++) {
			Thread.sleep(100);
			started = shadowOf(app).getNextStartedActivity();
		}
		Activity reader = Robolectric.buildActivity(activityOf(started), started).setup().get();
		// Reads the set button, the shloka button and the verse all as TextView, which Button
		// extends, and prints one line each.
		for (int id : new int[] {R.id.chapterSelect, R.id.verseSelect, R.id.slokaText}) {
			System.out.println(((TextView) reader.findViewById(id)).getText());
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
		// The cast is unchecked, so a class that is not an Activity only fails later in
		// buildActivity; a null intent throws here.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}
}
