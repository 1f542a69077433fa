/*
 * Supplies the twelve rows of the set-picker list, each pairing a set label with its range of
 * shloka numbers. A row's position is the set index the activity stores, and the same count bounds
 * the activity's wrap-around, so adding a set means adding an entry to both arrays.
 */
package com.pelvivel.vivekachudamani;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChapterSetAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private Typeface typeface;
	/**
	 * The ranges assume 50 shlokas per set, matching the activity's 50*index+shloka label; the
	 * last set ends at 580.
	 */
	private static final String[] rangeLabels = {"Shlokas 1-50",
												"Shlokas 51-100",
												"Shlokas 101-150",
												"Shlokas 151-200",
						   						"Shlokas 201-250",
						   						"Shlokas 251-300",
						   						"Shlokas 301-350",
						   						"Shlokas 351-400",
						   						"Shlokas 401-450",
						   						"Shlokas 451-500",
						   						"Shlokas 501-550",
						   						"Shlokas 551-580"};
	/**
	 * Needs at least as many entries as rangeLabels, since getView indexes both arrays with the
	 * same position.
	 */
	private static final String[] setLabels = {"ShlokaSet 1",
											"ShlokaSet 2",
											"ShlokaSet 3",
											"ShlokaSet 4",
											"ShlokaSet 5",
						   							"ShlokaSet 6",
						   							"ShlokaSet 7",
						   							"ShlokaSet 8",
						   							"ShlokaSet 9",
						   							"ShlokaSet 10",
						   							"ShlokaSet 11",
						   							"ShlokaSet 12"};
	
	public ChapterSetAdapter(Context context, Typeface sanskrit)
	{
		inflater = LayoutInflater.from(context);
		typeface = sanskrit;
	}
	
	@Override
	public int getCount() {
		return rangeLabels.length;
	}

	@Override
	public Object getItem(int index) {
		return rangeLabels[index];
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent){
		LinearLayout layout;
		// A recycled row is reused as it is and only its texts and typefaces are reset; a new row
		// is the listLayout found inside the inflated list_entry.
		if(null == convertView)
		{
			layout = (LinearLayout) inflater.inflate(R.layout.list_entry, null).findViewById(R.id.listLayout);
		}
		else
		{
			layout = (LinearLayout) convertView;
		}
		
		// The row layout must have two TextViews as its first two children: the heading, then the
		// range.
		TextView heading = (TextView) layout.getChildAt(0);
		TextView range = (TextView) layout.getChildAt(1);
		
		heading.setText(setLabels[index]);
		range.setText(rangeLabels[index]);
		
		heading.setTypeface(typeface);
		range.setTypeface(typeface);
		return layout;
	}

}
