/*
 * Drives BhagavadgitaActivity under Robolectric and checks what it shows: the set button, the
 * shloka button, the verse text and the verse size in dip. Each test seeds preferences first if it
 * needs to, then calls open(), since every helper reads the activity field that open() or rotate()
 * sets. Preferences written by the activity outlive each open(), which is how the restart tests
 * see stored place and font. The expected numbers follow ShlokaBook: 580 shlokas in 12 sets of 50,
 * the last of 30.
 */
package com.pelvivel.vivekachudamani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BhagavadgitaActivityTest {

	/**
	 * Replaced on every open(); rotate() re-reads activity from it, since a configuration change
	 * may give a new instance.
	 */
	private ActivityController<BhagavadgitaActivity> controller;
	private BhagavadgitaActivity activity;

	private void open() {
		controller = Robolectric.buildActivity(BhagavadgitaActivity.class).setup();
		activity = controller.get();
	}

	/** The activity's own preferences, as getPreferences names them. */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("BhagavadgitaActivity",
				Context.MODE_PRIVATE);
	}

	private void assertShows(String set, String shloka, int number) {
		assertEquals(set, ((Button) activity.findViewById(R.id.chapterSelect)).getText().toString());
		assertEquals(shloka, ((Button) activity.findViewById(R.id.verseSelect)).getText().toString());
		assertEquals("Verse " + number + " (placeholder)", verse().getText().toString());
	}

	private TextView verse() {
		return (TextView) activity.findViewById(R.id.slokaText);
	}

	private float dip(TextView text) {
		// Dividing pixels by the display density gives dip, so the expected sizes hold at any
		// density.
		return text.getTextSize() / activity.getResources().getDisplayMetrics().density;
	}

	private static void send(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A tap or swipe on the main layout, below the verse and above the ad. */
	private void swipe(float fromX, float toX) {
		View layout = activity.findViewById(R.id.MainLayout);
		// Five pixels above the ad's top lands on the main layout and not on the verse, so this
		// goes to the layout's handling.
		float y = activity.findViewById(R.id.adView).getTop() - 5;
		send(layout, MotionEvent.ACTION_DOWN, fromX, y);
		send(layout, MotionEvent.ACTION_UP, toX, y);
	}

	/** A drag over the verse, starting 5 px from its top. */
	private void drag(float fromX, float toX, float toY) {
		// The verse's grandparent gets the events; the down is at y 5 and the move and up at toY,
		// so the vertical travel is toY - 5: toY 5 gives none, toY 25 gives 20.
		View layout = (View) verse().getParent().getParent();
		send(layout, MotionEvent.ACTION_DOWN, fromX, 5);
		send(layout, MotionEvent.ACTION_MOVE, toX, toY);
		send(layout, MotionEvent.ACTION_UP, toX, toY);
	}

	private void rotate() {
		// A copy is changed, so the activity's current configuration object is left as it was.
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(config);
		activity = controller.get();
	}

	private void select(int item) {
		// Create, prepare, then select, in the order the framework uses for the options panel.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
	}

	private AlertDialog click(int button) {
		activity.findViewById(button).performClick();
		// Idling the main looper lets the dialog show before the latest one is read.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Picks a row of a picker's list as a user would, and returns the row's view. */
	private View pick(AlertDialog dialog, int list, int row) {
		ListView lv = (ListView) dialog.findViewById(list);
		// The row view comes from the adapter, so the caller can check the label the list would
		// show; the row serves as both position and id.
		View view = lv.getAdapter().getView(row, null, lv);
		lv.performItemClick(view, row, row);
		ShadowLooper.idleMainLooper();
		// A pick must close the picker by itself.
		assertFalse(dialog.isShowing());
		return view;
	}

	@Test
	public void opensAtFirstShlokaWithDefaultFont() {
		open();
		assertShows("ShlokaSet 1", "Shloka 1", 1);
		assertEquals(23f, dip(verse()), 0.01f);
	}

	@Test
	public void tapAndSwipesOnMainLayoutStepAndWrap() {
		open();
		// A tap with no horizontal travel steps forward like a right-to-left swipe (200 to 50),
		// while a left-to-right swipe steps back: from 3, three steps back go 2, 1, then wrap to
		// 580.
		swipe(100, 100);
		assertShows("ShlokaSet 1", "Shloka 2", 2);
		swipe(200, 50);
		assertShows("ShlokaSet 1", "Shloka 3", 3);
		swipe(50, 200);
		swipe(50, 200);
		swipe(50, 200);
		assertShows("ShlokaSet 12", "Shloka 580", 580);
		swipe(100, 100);
		assertShows("ShlokaSet 1", "Shloka 1", 1);

		// With ChapterNumber unset, position 50 opens shloka 50; stepping forward crosses into set
		// 2 at 51, and stepping back returns to set 1.
		prefs().edit().putInt("ShlokaNumber", 50).commit();
		open();
		swipe(100, 100);
		assertShows("ShlokaSet 2", "Shloka 51", 51);
		swipe(50, 200);
		assertShows("ShlokaSet 1", "Shloka 50", 50);
	}

	@Test
	public void horizontalDragOverVerseStepsAndWraps() {
		open();
		// Left-to-right steps back, so from 1 it wraps to 580; right-to-left steps forward.
		drag(100, 200, 5);
		assertShows("ShlokaSet 12", "Shloka 580", 580);
		drag(200, 100, 5);
		assertShows("ShlokaSet 1", "Shloka 1", 1);
		drag(200, 100, 5);
		assertShows("ShlokaSet 1", "Shloka 2", 2);
		// More than 10 px of vertical travel does not navigate.
		drag(200, 100, 25);
		assertShows("ShlokaSet 1", "Shloka 2", 2);
	}

	@Test
	public void setPickerListsTwelveSetsAndOpensThePickedOne() {
		open();
		AlertDialog dialog = click(R.id.chapterSelect);
		// Row 2 is the third set, whose second child labels it 101 to 150.
		assertEquals(12, ((ListView) dialog.findViewById(R.id.chapterlst)).getCount());
		ViewGroup row = (ViewGroup) pick(dialog, R.id.chapterlst, 2);
		assertEquals("Shlokas 101-150", ((TextView) row.getChildAt(1)).getText().toString());
		assertShows("ShlokaSet 3", "Shloka 101", 101);
	}

	@Test
	public void shlokaPickerListsTheLoadedSetAndOpensThePickedRow() {
		// ChapterNumber is a 0-based set index: 11 is the last set, with 30 rows for 551 to 580,
		// so row 6 is 557.
		prefs().edit().putInt("ChapterNumber", 11).commit();
		open();
		AlertDialog dialog = click(R.id.verseSelect);
		assertEquals(30, ((ListView) dialog.findViewById(R.id.shlokalst)).getCount());
		TextView row = (TextView) pick(dialog, R.id.shlokalst, 6);
		assertEquals("shloka 557", row.getText().toString());
		assertShows("ShlokaSet 12", "Shloka 557", 557);
	}

	@Test
	public void infoDialogShowsTheInfoTwoDipUnderTheVerse() {
		open();
		select(R.id.FontIncrease);
		// The increase takes the verse from 23 to 26, so the info text is 26 - 2 = 24.
		TextView info = (TextView) click(R.id.infoSelect).findViewById(R.id.infoText);
		assertTrue(info.getText().toString().contains("Advaita"));
		assertEquals(24f, dip(info), 0.01f);
	}

	@Test
	public void menuStepsTheFontByThreeButNotBelowFive() {
		// 8 + 3 = 11, then two decreases give 5; a third would give 2, so it stays at 5.
		prefs().edit().putInt("FontValue", 8).commit();
		open();
		select(R.id.FontIncrease);
		assertEquals(11f, dip(verse()), 0.01f);
		select(R.id.FontDecrease);
		select(R.id.FontDecrease);
		assertEquals(5f, dip(verse()), 0.01f);
		select(R.id.FontDecrease);
		assertEquals(5f, dip(verse()), 0.01f);
	}

	@Test
	public void seekBarAddsProgressFromThreeUpAndStoresIt() {
		open();
		SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar);
		// Progress 2 leaves 23 and stores nothing; progress 5 gives 23 + 5 = 28 and stores 5.
		// After reopening, progress 6 gives 29, the 23 default plus 6 and not 28 plus 6, then the
		// menu adds 3 to reach 32.
		bar.setProgress(2);
		assertEquals(23f, dip(verse()), 0.01f);
		assertFalse(prefs().contains("FontFactor"));
		bar.setProgress(5);
		assertEquals(28f, dip(verse()), 0.01f);
		assertEquals(5, prefs().getInt("FontFactor", 0));
		open();
		assertEquals(28f, dip(verse()), 0.01f);
		// The chosen size is kept through a new factor, the menu, a rotation and back.
		((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(6);
		assertEquals(29f, dip(verse()), 0.01f);
		select(R.id.FontIncrease);
		rotate();
		assertEquals(32f, dip(verse()), 0.01f);
		activity.onBackPressed();
		open();
		assertEquals(32f, dip(verse()), 0.01f);
	}

	@Test
	public void backStoresPlaceAndFontForTheNextStart() {
		open();
		// Stepping back from 1 wraps to 580, and the increase gives 23 + 3 = 26; back must store
		// both for the next open.
		swipe(50, 200);
		select(R.id.FontIncrease);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		open();
		assertShows("ShlokaSet 12", "Shloka 580", 580);
		assertEquals(26f, dip(verse()), 0.01f);
	}

	@Test
	public void rotationKeepsPlaceAndFontOverStoredOnes() {
		// Set index 3 and position 9 give 3 × 50 + 9 = 159; after the rotation, the in-memory 158
		// and 11 win over the stored 159 and 8.
		prefs().edit().putInt("ChapterNumber", 3).putInt("ShlokaNumber", 9).putInt("FontValue", 8)
				.commit();
		open();
		assertShows("ShlokaSet 4", "Shloka 159", 159);
		swipe(50, 200);
		select(R.id.FontIncrease);
		rotate();
		assertShows("ShlokaSet 4", "Shloka 158", 158);
		assertEquals(11f, dip(verse()), 0.01f);
	}
}
