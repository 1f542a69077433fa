/*
 * Watches touches on their way to its children and turns a mostly horizontal drag into one step of
 * the reader: leftward calls nextShloka, rightward calls previousShloka. onDown sets a flag that
 * the first qualifying onScroll clears, so each gesture moves at most one shloka. It must be
 * placed in a BhagavadgitaActivity, since the context is cast to that class.
 */
package com.pelvivel.vivekachudamani;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout implements
		GestureDetector.OnGestureListener {

	private Context context;
	public GestureDetector gestureDetector;
	private boolean gestureStarted;

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		gestureDetector = new GestureDetector(context, this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {

		super.onInterceptTouchEvent(e);
		// Every intercepted event goes to the detector, and the listener callbacks here all return
		// false.
		boolean consumed = gestureDetector.onTouchEvent(e);
		return consumed;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		gestureStarted = true;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (gestureStarted) {
			// A drag that strays more than 10 pixels vertically from the down point does nothing
			// and leaves the flag set, so it can still step if it comes back within 10 pixels.
			if(Math.abs(e1.getRawY() - e2.getRawY())>10) return false;
			if (e1.getRawX() > e2.getRawX())
				((BhagavadgitaActivity) context).nextShloka();
			else
				((BhagavadgitaActivity) context).previousShloka();
			gestureStarted = false;
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
