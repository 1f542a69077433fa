/*
 * A plain holder for the set index, the one-based shloka number and the font size in dip, passed
 * from onRetainNonConfigurationInstance to the next instance's onCreate; the values are stored as
 * given, without checks.
 */
package com.pelvivel.vivekachudamani;

public class SavedState {
    private int chapter;
    private int shloka;
    private int fontSize;

    public int getChapter() {
        return chapter;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getShloka() {
        return shloka;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setShloka(int shloka) {
        this.shloka = shloka;
    }

}
