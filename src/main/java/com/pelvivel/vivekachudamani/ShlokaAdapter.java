/*
 * Supplies a list view with one numbered shloka label per row for the chosen chapter, drawn in the
 * given typeface; rows appear only after loadChapter fills the list.
 */
package com.pelvivel.vivekachudamani;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ShlokaAdapter extends BaseAdapter {
	/**
	 * Static, so all instances share it, and each constructor call replaces it with a new empty
	 * list.
	 */
	private static List<String> shlokaLabels;
	private LayoutInflater inflater;
	private Typeface typeface;

	public ShlokaAdapter(Context context, Typeface tf) {
		shlokaLabels = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		typeface = tf;
	}

	// puts the correct num of shlokas in list
	public void loadChapter(int chapter) {
		shlokaLabels.clear();
		int n = 50;
		if (chapter == 11) {
			n = 30;
		}
		// Chapter 2 gives begin 100 and labels shloka 101 to 150; chapter 11 gives shloka 551 to
		// 580.
		int begin = chapter * 50;
		for (int i = begin + 1; i <= begin + n; i++) {
			shlokaLabels.add("shloka " + i);
		}
	}

	@Override
	public int getCount() {
		return shlokaLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return shlokaLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			View shlokaList = inflater.inflate(R.layout.shloka_list_entry, null);
			textView = (TextView) shlokaList.findViewById(R.id.listEntry);
		} else {
			// A recycled row is the TextView returned below, not the inflated layout root.
			textView = (TextView) convertView;
		}
		textView.setText(shlokaLabels.get(position));
		textView.setTypeface(typeface);
		return textView;
	}

}
