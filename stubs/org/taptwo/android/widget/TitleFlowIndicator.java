/*
 * Stand-in for the TitleFlowIndicator of the ViewFlow widget library, which no registry here
 * serves: a text view that shows the title of the ViewFlow's current page.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleFlowIndicator extends TextView {
	private TitleProvider titleProvider;

	public TitleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider provider) {
		titleProvider = provider;
	}

	/** Called by ViewFlow whenever it shows another page. */
	void onSwitched(int position) {
		// Shows only the current title, while the library's indicator also draws neighbouring
		// titles.
		setText(titleProvider.getTitle(position));
	}
}
