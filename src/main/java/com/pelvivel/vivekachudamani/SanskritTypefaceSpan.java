/*
 * A span that draws and measures its text with a given Typeface instead of a family name. Both
 * paint states are overridden, so the line layout matches what is drawn.
 */
package com.pelvivel.vivekachudamani;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class SanskritTypefaceSpan extends TypefaceSpan
{
	private final Typeface newType;
	
	public SanskritTypefaceSpan(String family, Typeface type)
	{
		super(family);
		newType = type;
	}
	
	@Override
	public void updateDrawState(TextPaint drawState)
	{
		drawState.setTypeface(newType);
	}
	
	@Override
	public void updateMeasureState(TextPaint measureState)
	{
		measureState.setTypeface(newType);
	}
}
