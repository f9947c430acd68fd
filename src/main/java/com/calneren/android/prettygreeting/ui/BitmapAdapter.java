/*
 * Feeds a list of bitmaps to an adapter view, one ImageView per position. The list is kept by
 * reference, not copied, so later changes to it need notifyDataSetChanged.
 */
package com.calneren.android.prettygreeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/***
 * Adapter of bitmaps, one image view each
 */
public class BitmapAdapter extends BaseAdapter {

	private final Context context;
	private final List<Bitmap> bitmaps;

	public BitmapAdapter(Context context, List bitmaps) {
		this.context = context;
		this.bitmaps = bitmaps;
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled view only when it is already an ImageView; any other view is
		// replaced by a new one.
		ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// The image view takes the bitmap's aspect ratio instead of stretching to the cell.
		imageView.setAdjustViewBounds(true);
		imageView.setImageBitmap(bitmaps.get(position));
		return imageView;
	}
}
