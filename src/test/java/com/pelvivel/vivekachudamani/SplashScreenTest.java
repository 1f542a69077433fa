/*
 * Launches the app's launcher activity as the launcher would, checks that its content holds a
 * single view and that nothing has started yet, then waits in real time for it to start the
 * reader. It builds the reader from the started intent, checks that it opens at shloka 1, and
 * checks that pausing finishes the splash.
 */
package com.pelvivel.vivekachudamani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void splashOpensTheReaderAfterItsDelay() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		assertEquals(1, ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildCount());
		// Peeking leaves the queue as it is; getNextStartedActivity below takes the intent off it.
		assertNull(shadowOf(app).peekNextStartedActivity());

		// The wait is 1.5 s, then up to 50 polls of 100 ms, so at most 6.5 s; if nothing starts,
		// started stays null and the test fails when its component is read.
		Thread.sleep(1500);
		Intent started = null;
		for (int wait = 0; started == null && wait < 50; wait++) {
			Thread.sleep(100);
			started = shadowOf(app).getNextStartedActivity();
		}
		BhagavadgitaActivity reader = Robolectric.buildActivity(BhagavadgitaActivity.class, started)
				.setup().get();
		assertEquals(BhagavadgitaActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Shloka 1", ((Button) reader.findViewById(R.id.verseSelect)).getText().toString());
		// Pausing finishes the splash, so it stays out of the back stack.
		splash.pause();
		assertTrue(splash.get().isFinishing());
	}
}
