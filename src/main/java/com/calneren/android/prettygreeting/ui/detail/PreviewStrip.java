/*
 * Horizontal strip that rebuilds one equal-width ImageView per bitmap and forwards a tap to the
 * panel as that image's position. Slots can be updated in place afterwards.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/***
 * A row of preview images; a tap on one opens it on the panel
 */
public class PreviewStrip extends LinearLayout {

	/**
	 * May be null. Taps are ignored until setPanel is called, and the panel can be set before or
	 * after setImages.
	 */
	private DetailPanel panel;

	public PreviewStrip(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public void setPanel(DetailPanel panel) {
		this.panel = panel;
	}

	public void setImages(List images) {
		// Drops the old views, so each call rebuilds the strip from scratch; an empty list leaves
		// it empty.
		removeAllViews();
		for (int i = 0; i < images.size(); i++) {
			// Copy fixed for this iteration so each listener reports its own slot.
			final int position = i;
			ImageView imageView = new ImageView(getContext());
			imageView.setAdjustViewBounds(true);
			imageView.setImageBitmap((Bitmap) images.get(i));
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (panel != null) {
						panel.selectItem(position);
					}
				}
			});
			// Zero width with weight 1 splits the strip equally: three images each get a third of
			// the width.
			addView(imageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		}
	}

	/***
	 * replaces the image in that slot
	 */
	public void setImage(Bitmap bitmap, int index) {
		// Indexes at or past the child count are ignored; each child is an ImageView because
		// setImages added only those.
		if (index < getChildCount()) {
			((ImageView) getChildAt(index)).setImageBitmap(bitmap);
		}
	}
}
