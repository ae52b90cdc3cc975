/*
 * Stand-in for the ViewFlow of the ViewFlow widget library, which no registry here serves: holds
 * one child view per adapter page, shows one page at a time, moves to the next or previous page
 * on a horizontal swipe and tells its indicator which page is shown.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {
	private int current;
	private float downX;
	private TitleFlowIndicator indicator;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Makes every page of the adapter a child, so that findViewById finds the views of all pages. */
	public void setAdapter(Adapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Every page is built up front, while the library's ViewFlow keeps only a few pages
			// around the current one.
			addView(adapter.getView(i, null, this));
		}
		setSelection(0);
	}

	public void setFlowIndicator(TitleFlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.onSwitched(current);
	}

	/** Shows the page at position; a position outside the pages is ignored. */
	private void setSelection(int position) {
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		current = position;
		for (int i = 0; i < getChildCount(); i++) {
			// Pages switch at once by visibility, while the library's ViewFlow scrolls between
			// them with an animation.
			getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
		}
		if (indicator != null) {
			indicator.onSwitched(current);
		}
	}

	/** A swipe of more than a quarter of the width to the left shows the next page, to the right the previous one. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4) {
			setSelection(event.getX() < downX ? current + 1 : current - 1);
		}
		super.dispatchTouchEvent(event);
		return true;
	}
}
