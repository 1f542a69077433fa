/*
 * Shows one verse of the text at a time, in sets of 50, and lets the reader move by swipe, by
 * picking a set or a shloka from a dialog, or by stepping with nextShloka and previousShloka. The
 * shared state is chapterIndex (zero-based set), shlokaIndex (one-based within the set) and
 * fontSize. Each move keeps the same order: reload shlokaAdapter when the set changes, update both
 * button labels and the verse text, then scroll to the top. onCreate restores the position from
 * retained state or from preferences, and onBackPressed writes it back.
 */
package com.pelvivel.vivekachudamani;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BhagavadgitaActivity extends Activity {

	private Button chapterButton;
	private Button verseButton;
	private Button infoButton;
	/**
	 * Static, so every instance of this activity shares it; each onCreate replaces both adapters,
	 * and the wrap-around checks read chapterAdapter's count of sets.
	 */
	private static ChapterSetAdapter chapterAdapter;
	/**
	 * Its items follow the last loadChapter call, and navigation treats its count as the highest
	 * valid shlokaIndex for the loaded set.
	 */
	private static ShlokaAdapter shlokaAdapter;
	private TextView shlokaText;
	private ShlokaBook shlokaBook;
	/**
	 * Zero-based set index, from 0 to chapterAdapter.getCount()-1.
	 */
	private int chapterIndex;
	/**
	 * One-based position in the set: the text shown is verse shlokaIndex-1, and the label is
	 * 50*chapterIndex+shlokaIndex, e.g. set index 2 and shloka 7 give Shloka 107.
	 */
	private int shlokaIndex;
	private Typeface sanskritTypeface;
	/**
	 * X of the last ACTION_DOWN on the main layout, compared with the ACTION_UP X to choose a
	 * direction.
	 */
	private int touchDownX;
	/**
	 * Verse text size in dip; it starts at 23 and both the seek bar and the menu change it.
	 */
	private int fontSize;
	/**
	 * Seek bar progress already included in fontSize, so a new progress replaces it rather than
	 * adding to it.
	 */
	private int fontFactor = 0;
	private SharedPreferences prefs;
	/**
	 * onBackPressed reuses this editor; the seek bar listener swaps in a new one on each change.
	 */
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Goes forward one shloka; after the last one in a set it moves to shloka 1 of the next set,
	 * and after the last set it returns to set index 0. MyLinearLayout calls this for a leftward
	 * drag.
	 */
	public void nextShloka() {
		shlokaIndex++;
		if (shlokaIndex > shlokaAdapter.getCount()) {
			chapterIndex++;
			if (chapterIndex >= chapterAdapter.getCount()) {
				chapterIndex = 0;
				chapterAdapter.notifyDataSetChanged();
			}
			shlokaIndex = 1;
			// The reload keeps the shloka dialog's list, and the count used by the next step, in
			// line with the new chapterIndex.
			shlokaAdapter.loadChapter(chapterIndex);
			shlokaAdapter.notifyDataSetChanged();
			chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex + 1));
		}
		verseButton.setText("Shloka "
				+ String.valueOf(50 * chapterIndex + shlokaIndex));
		shlokaText.setText(shlokaBook.getChapter(chapterIndex).getVerse(
				shlokaIndex - 1));

		// Scrolls back to the top so the new verse is read from its start.
		ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
		sv.fullScroll(ScrollView.FOCUS_UP);
		sv.smoothScrollTo(0, 0);
	}

	/**
	 * Works like nextShloka in reverse: before shloka 1 it loads the previous set and lands on its
	 * last shloka, and before set 0 it wraps to the last set. MyLinearLayout calls this for a
	 * rightward drag.
	 */
	public void previousShloka() {
		shlokaIndex--;
		if (shlokaIndex == 0) {
			chapterIndex--;
			if (chapterIndex < 0) {
				chapterAdapter.notifyDataSetChanged();
				chapterIndex = chapterAdapter.getCount() -1 ;
			}
			shlokaAdapter.loadChapter(chapterIndex);
			shlokaAdapter.notifyDataSetChanged();

			// This must come after loadChapter so the count belongs to the new set, e.g. going
			// back from set index 3, shloka 1 lands on the last shloka of set 2.
			shlokaIndex = shlokaAdapter.getCount();
			chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex + 1));
		}
		verseButton.setText("Shloka "
				+ String.valueOf(50 * chapterIndex + shlokaIndex));
		shlokaText.setText(shlokaBook.getChapter(chapterIndex).getVerse(
				shlokaIndex - 1));

		ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
		sv.fullScroll(ScrollView.FOCUS_UP);
		sv.smoothScrollTo(0, 0);
	}

	@Override
	public void onBackPressed() {
		// Chapter and shloka positions are written to preferences only here, so leaving by another
		// route keeps whatever an earlier back press stored; onCreate reads these keys when there
		// is no retained state.
		prefsEditor.putInt("ChapterNumber", chapterIndex);
		prefsEditor.putInt("ShlokaNumber", shlokaIndex);
		prefsEditor.putInt("FontValue", fontSize);

		// commit writes synchronously, so the values are stored before finish ends the activity.
		prefsEditor.commit();

		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bhagavadgita);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		
		ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
		sv.fullScroll(ScrollView.FOCUS_UP);
		sv.smoothScrollTo(0, 0);

		// Defaults of first set, first shloka and 23 dip, which the restore steps below may
		// replace.
		chapterIndex = 0;
		shlokaIndex = 1;
		fontSize = 23;

		SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress below 3 is ignored. Otherwise the progress replaces the factor held in
				// fontSize, e.g. 23 + 5 = 28 dip, and the factor is stored on every change.
				if (progress >= 3) {
					fontSize = fontSize - fontFactor + progress;
					fontFactor = progress;
					shlokaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);
					prefsEditor = prefs.edit();
					prefsEditor.putInt("FontFactor", fontFactor);
					prefsEditor.commit();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Create a Typeface for Sanskrit
		sanskritTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/sanskrit_font");

		shlokaText = (TextView) findViewById(R.id.slokaText);
		shlokaText.setTypeface(sanskritTypeface);

		chapterAdapter = new ChapterSetAdapter(this, sanskritTypeface);
		shlokaAdapter = new ShlokaAdapter(this, sanskritTypeface);

		// getPreferences returns a file private to this activity, so these keys do not clash with
		// other activities' preferences.
		prefs = getPreferences(MODE_PRIVATE);
		//restoring values
		prefsEditor = prefs.edit();

		// A stored factor is added to the base size once, here; with none, fontSize holds no factor.
		if (prefs.contains("FontFactor")){
			fontFactor = prefs.getInt("FontFactor", 3);
			fontSize = fontSize + fontFactor;
		}
		else
			fontFactor = 0;

		// Retained state from a configuration change takes priority over preferences; it holds the
		// full fontSize, which replaces the base-plus-factor value above.
		SavedState saved = (SavedState) getLastNonConfigurationInstance();
		if (saved != null) {          

			chapterIndex = saved.getChapter();
			shlokaIndex = saved.getShloka();
			fontSize = saved.getFontSize();
		}
		else{
			// Each key is read only if present, so a first run keeps the defaults; FontValue is
			// the full size and overrides 23 plus the factor, e.g. factor 5 and FontValue 31 give
			// 31.
			if (prefs.contains("ChapterNumber"))
				chapterIndex = prefs.getInt("ChapterNumber", 0);

			if (prefs.contains("ShlokaNumber"))
				shlokaIndex = prefs.getInt("ShlokaNumber", 1);

			if (prefs.contains("FontValue"))
				fontSize = prefs.getInt("FontValue", 23);                       

		}

		// The shloka adapter must hold the restored set before the dialogs or the wrap-around
		// checks read its count.
		chapterAdapter.notifyDataSetChanged();
		shlokaAdapter.loadChapter(chapterIndex);
		shlokaAdapter.notifyDataSetChanged();

		chapterButton = (Button) findViewById(R.id.chapterSelect);
		chapterButton.setTypeface(sanskritTypeface);
		chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex+1));
		chapterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dialog ids: 1 picks a set, 2 picks a shloka in the current set, 3 shows info.
				// onCreateDialog builds each once, and onPrepareDialog runs on every show.
				showDialog(1);
			}
		});

		verseButton = (Button) findViewById(R.id.verseSelect);
		verseButton.setTypeface(sanskritTypeface);
		verseButton.setText("Shloka " + String.valueOf(50*chapterIndex+shlokaIndex));
		verseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(2);
			}
		});

		infoButton = (Button) findViewById(R.id.infoSelect);
		infoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(3);
			}
		});

		// The verse text depends on both restored indices, so it is set only once they are final.
		shlokaBook = new ShlokaBook();
		shlokaText.setText(shlokaBook.getChapter(chapterIndex).getVerse(
				shlokaIndex - 1));
		
		shlokaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontSize);
		
		// On ACTION_UP, a finger that moved left, or did not move, goes forward, and one that
		// moved right goes back, with the same set wrapping as nextShloka and previousShloka.
		// Returning true for every event keeps ACTION_DOWN consumed, so the later events of the
		// gesture reach this listener.
		final View.OnTouchListener shlokaTouch = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					touchDownX = (int) event.getX();
					break;
				}

				case MotionEvent.ACTION_UP: {
					int touchUpX = (int) event.getX();

					// Zero distance counts as forward, e.g. down at x=200 and up at x=200 gives 0
					// and advances.
					if (touchDownX - touchUpX >= 0) {
						shlokaIndex++;
						if (shlokaIndex > shlokaAdapter.getCount()) {
							chapterIndex++;
							if (chapterIndex >= chapterAdapter.getCount()) {
								chapterIndex = 0;
							}
							shlokaIndex = 1;
							chapterAdapter.notifyDataSetChanged();
							shlokaAdapter.loadChapter(chapterIndex);
							shlokaAdapter.notifyDataSetChanged();
							chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex + 1));
						}
					}

					else {
						shlokaIndex--;
						if (shlokaIndex == 0) {
							chapterIndex--;
							if (chapterIndex < 0) {
								chapterIndex = chapterAdapter.getCount()-1;
								chapterAdapter.notifyDataSetChanged();
							}
							shlokaAdapter.loadChapter(chapterIndex);
							shlokaAdapter.notifyDataSetChanged();

							shlokaIndex = shlokaAdapter.getCount();
							chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex + 1));
						}
					}

					ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
					sv.fullScroll(ScrollView.FOCUS_UP);
					sv.smoothScrollTo(0, 0);

					verseButton.setText("Shloka "
							+ String.valueOf((50 * chapterIndex) + shlokaIndex));
					shlokaText.setText(shlokaBook.getChapter(chapterIndex).getVerse(
							shlokaIndex - 1));

					break;
				}
				}

				// Runs for every event type, not only ACTION_UP.
				ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
				sv.fullScroll(ScrollView.FOCUS_UP);
				sv.smoothScrollTo(0, 0);

				return true;
			}
		};

		sv.fullScroll(ScrollView.FOCUS_UP);
		sv.smoothScrollTo(0, 0);


		RelativeLayout layout = (RelativeLayout) findViewById(R.id.MainLayout);
		// The listener is on the outer layout, so it gets only the touches that the views inside
		// it do not consume.
		layout.setOnTouchListener(shlokaTouch);
	}

	/** Create a Dialog */

	@Override
	protected Dialog onCreateDialog(int dialog_id) {

		// showDialog calls this once per id and reuses the returned dialog afterwards; unknown ids
		// return null.
		if (1 == dialog_id) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.chapter_select,
					(ViewGroup) findViewById(R.id.csLayout));

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			TextView tv = (TextView) layout.findViewById(R.id.csHeader);
			tv.setTypeface(sanskritTypeface);
			tv.setText("Select ShlokaSet");

			ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
			sv.fullScroll(ScrollView.FOCUS_UP);
			sv.smoothScrollTo(0, 0);
			
			ListView lv = (ListView) layout.findViewById(R.id.chapterlst);
			lv.setAdapter(chapterAdapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int index,
						long id) {
					// Picking a set always starts at its first shloka; loadChapter runs first so
					// the shloka dialog and later steps use the chosen set.
					chapterIndex = index;
					shlokaIndex = 1;

					chapterButton.setText("ShlokaSet " + String.valueOf(chapterIndex + 1));
					verseButton.setText("Shloka " + String.valueOf((50 * chapterIndex)+ shlokaIndex));

					shlokaAdapter.loadChapter(chapterIndex);
					shlokaAdapter.notifyDataSetChanged();
					shlokaText.setText(shlokaBook.getChapter(chapterIndex)
							.getVerse(shlokaIndex - 1));

					ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
					sv.fullScroll(ScrollView.FOCUS_UP);
					sv.smoothScrollTo(0, 0);


					// dismissDialog keeps the dialog so the next showDialog(1) can reuse it.
					dismissDialog(1);
				}
			});

			builder.setView(layout);
			AlertDialog alertDialog = builder.create();
			return alertDialog;
		} else if (2 == dialog_id) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.shloka_select,
					(ViewGroup) findViewById(R.id.vsLayout));

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			TextView tv = (TextView) layout.findViewById(R.id.vsHeader);
			tv.setTypeface(sanskritTypeface);
			tv.setText("Select Shloka");

			ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
			sv.fullScroll(ScrollView.FOCUS_UP);
			sv.smoothScrollTo(0, 0);
			
			ListView lv = (ListView) layout.findViewById(R.id.shlokalst);
			// Because this list is backed by shlokaAdapter, it follows the last loadChapter and
			// shows the current set's shlokas without the dialog being rebuilt.
			lv.setAdapter(shlokaAdapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v, int index,
						long id) {
					// List positions are zero-based and shlokaIndex is one-based, e.g. the first
					// row gives shloka 1 and verse 0.
					shlokaIndex = index + 1;
					verseButton.setText("Shloka " + String.valueOf((50 * chapterIndex)+ shlokaIndex));
					shlokaText.setText(shlokaBook.getChapter(chapterIndex)
							.getVerse(shlokaIndex - 1));

					ScrollView sv = ((ScrollView) findViewById(R.id.bhagavadgitaScrollView));
					sv.fullScroll(ScrollView.FOCUS_UP);
					sv.smoothScrollTo(0, 0);


					dismissDialog(2);
				}
			});
			sv.smoothScrollTo(0, 0);
			
			builder.setView(layout);
			AlertDialog alertDialog = builder.create();
			return alertDialog;
		}

		else if (3 == dialog_id) {
			// Only the layout is set here; onPrepareDialog fills in its text each time it is
			// shown.
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.info_layout,
					(ViewGroup) findViewById(R.id.isLayout));

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setView(layout);

			AlertDialog alertDialog = builder.create();
			return alertDialog;
		}

		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Closes the menu and blanks the tapped item's title before the normal dispatch to
		// onOptionsItemSelected; onPrepareOptionsMenu sets both titles again before the menu next
		// shows.
		closeOptionsMenu();
		item.setTitle("");
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Menu steps change fontSize by 3 dip and leave fontFactor alone, so a later seek bar
		// change keeps the menu's offset, e.g. 23 + 3 = 26, then progress 5 with factor 0 gives 26
		// - 0 + 5 = 31.
		switch (item.getItemId()) {
		case R.id.FontIncrease: {			
			fontSize = fontSize + 3;
			break;
		}

		case R.id.FontDecrease: {			
			// never shrink below the minimum size of 5
			if (fontSize > 5){
				// Starting from 23 the steps are 20, 17, 14, 11, 8 and 5, and the check then stops
				// any further decrease.
				fontSize = fontSize - 3 ;
			}
			break;
		}

		default:
			return super.onOptionsItemSelected(item);
		}
		
		// This is not saved here; onBackPressed stores fontSize.
		shlokaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		return true;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs on every show of the info dialog, so its text follows the current fontSize at two
		// dip smaller, e.g. 23 gives 21.
		if(3==id){
			// Robolectric's showDialog calls this before the dialog's content exists; create() makes
			// it, and does nothing once the dialog is created, as Android's showDialog has done.
			dialog.create();
			TextView infoText = (TextView) dialog.findViewById(R.id.infoText);
			infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
			String text1 = "\tThe timeless, crest jewel masterpiece of Advaita philosophy, Vivekachudamani has been an " +
					"inspiring prakarana grantha for every bharateeya darshanabhilashi & would keep inspiring future generations too! " +
					"The verses & meanings here are taken from ";
			String text2 = "\nhttps://www.wisdomlib.org/hinduism/book/vivekachudamani\n"+
					"where the translation by Swami Madhavananda is provided from the book. Any further corrections & suggestions are always welcome. "+
					"Please contact me (Arun Rao) at : arun.rao@mail.example";
			String text = text1+text2+"";

			Spannable spannable = new SpannableString(text);
			// The two typeface spans cover text1 and text2 by their offsets in the joined string:
			// text1 starts at 0 and text2 follows right after it.
			spannable.setSpan(new SanskritTypefaceSpan("",
					sanskritTypeface), text.indexOf(text1), text
					.indexOf(text1) + text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new SanskritTypefaceSpan("",
					sanskritTypeface), text.indexOf(text2), text
					.indexOf(text2) + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), text
					.indexOf(""), text.indexOf("")
					+ 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(fontSize-7, true), text
					.indexOf(""), text.indexOf("")
					+ 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			infoText.setText(spannable);
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Create a spannable
		Spannable spannable = new SpannableString("\u0936\u094d\u0930\u0940 \u0936\u094d\u0930\u0940 \u0936\u094d\u0930\u0940");
		// The titles are rebuilt each time the menu is prepared; getItem(0) and getItem(1) need
		// the inflated menu to have at least two items.
		spannable.setSpan(new SanskritTypefaceSpan("",
				sanskritTypeface), 0, spannable.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Size spans at fixed UTF-16 offsets make the first title grow left to right, at 15, 20
		// and 25 dip.
		spannable.setSpan(new AbsoluteSizeSpan(15, true), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(20, true), 5, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(25, true), 10, 14,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Set Menu item title
		menu.getItem(0).setTitle(spannable);

		// Create a spannable
		spannable = new SpannableString("\u0912\u0902 \u0912\u0902 \u0912\u0902");
		spannable.setSpan(new SanskritTypefaceSpan("",
				sanskritTypeface), 0, spannable.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// In the second title the spans are applied in the other direction, so it shrinks left to
		// right, at 25, 20 and 15 dip.
		spannable.setSpan(new AbsoluteSizeSpan(15, true), 5, 8,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(20, true), 3, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new AbsoluteSizeSpan(25, true), 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Set Menu item title
		menu.getItem(1).setTitle(spannable);

		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public Object onRetainNonConfigurationInstance() {
		// Hands the position and size to the next instance across a configuration change; onCreate
		// reads it back with getLastNonConfigurationInstance before it looks at preferences.
		SavedState saved = new SavedState(); 
		saved.setChapter(chapterIndex);
		saved.setShloka(shlokaIndex);
		saved.setFontSize(fontSize);
		return saved;
	}

}
