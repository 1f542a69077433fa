/*
 * Reads shlokas.txt as UTF-8 and deals its lines out in order, opening a new ChapterVerses
 * whenever the running line count n is a multiple of 50 and adding each line to the newest one;
 * getChapter then hands a set out by position in that list.
 */
package com.pelvivel.vivekachudamani;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shlokas in sets of 50, read in order, one a line, from shlokas.txt beside this class:
 * its 580 lines give 12 sets, the last of 30.
 */
public class ShlokaBook {
	private List<ChapterVerses> chapters = new ArrayList<ChapterVerses>();

	public ShlokaBook() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				ShlokaBook.class.getResourceAsStream("shlokas.txt"), StandardCharsets.UTF_8))) {
			String line;
			for (int n = 0; (line = reader.readLine()) != null; n++) {
				// With n at 0, 50, 100 and so on, a new set opens, so the 51st line (n = 50)
				// starts the second set; an empty file leaves no sets at all.
				if (n % 50 == 0) {
					chapters.add(new ChapterVerses());
				}
				chapters.get(chapters.size() - 1).addVerse(line);
			}
		} catch (IOException e) {
			// A read failure becomes unchecked, so the constructor declares no exception.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * index is 0-based.
	 */
	public ChapterVerses getChapter(int index) {
		return chapters.get(index);
	}
}
