/*
 * Holds the verse texts of one shloka set in the order they were added; getVerse reads by
 * zero-based position, so callers pass the shloka number minus one.
 */
package com.pelvivel.vivekachudamani;

import java.util.ArrayList;
import java.util.List;

public class ChapterVerses {
	private List<String> verses;
	private List<Integer> versesFlag;
	
	public ChapterVerses()
	{
		verses = new ArrayList<String>();
		versesFlag = new ArrayList<Integer>();
		
	}
	
	public void addVerse(String Shloka){
		verses.add(Shloka);
	}
	public String getVerse(int index){
		return verses.get(index);
	}
	public void markVerse(String Shloka){
	}

}
