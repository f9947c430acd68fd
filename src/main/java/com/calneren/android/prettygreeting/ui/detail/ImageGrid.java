/*
 * Grid view sized to its full content height.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.content.Context;
import android.widget.GridView;

/***
 * A grid inside a scroll view: it takes the height of all its rows instead of scrolling itself
 */
public class ImageGrid extends GridView {

	public ImageGrid(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring with AT_MOST and a huge size lets the grid report the height of every row. The
		// shift keeps the number within the size bits a MeasureSpec can hold.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
