/*
 * Gallery that draws either the caller's bitmaps or, while that list is empty, a two-image default
 * pair. An inner adapter reads whichever list shown() picks. Every setter notifies it so the
 * gallery redraws. Each item is a square ImageView of the size given at construction.
 */
package com.calneren.android.prettygreeting.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * A gallery of bitmaps. While it holds none, it shows its two default images.
 */
public class ImageGallery extends Gallery {

	private final int itemSize;
	private final List<Bitmap> images = new ArrayList<Bitmap>();
	/**
	 * Not final because setDefaultImages swaps in a new list; it stays empty until both default
	 * images are set.
	 */
	private List<Bitmap> defaultImages = new ArrayList<Bitmap>();

	/**
	 * Every adapter method goes through shown(), so count, items and views always come from the
	 * same list.
	 */
	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return shown().size();
		}

		@Override
		public Object getItem(int position) {
			return shown().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageBitmap(shown().get(position));
			// The size is used for both width and height. With -1 (MATCH_PARENT) each item fills
			// the gallery; with WRAP_CONTENT it wraps the image.
			imageView.setLayoutParams(new Gallery.LayoutParams(itemSize, itemSize));
			return imageView;
		}
	};

	public ImageGallery(Context context) {
		this(context, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/***
	 * @param itemSize width and height of each image, or a LayoutParams size; -1 fills the gallery
	 */
	public ImageGallery(Context context, int itemSize) {
		super(context);
		this.itemSize = itemSize;
		setAdapter(adapter);
	}

	private List<Bitmap> shown() {
		// Example: with no images set and defaults (L, R), the count is 2; after setImages of
		// three bitmaps it becomes 3 and the defaults stop showing.
		return images.isEmpty() ? defaultImages : images;
	}

	public void setImages(List bitmaps) {
		images.clear();
		// Copies into the gallery's own list, so later changes to the caller's list are not shown
		// until setImages is called again.
		images.addAll(bitmaps);
		adapter.notifyDataSetChanged();
	}

	public void setImage(Bitmap bitmap, int index) {
		// Only an existing slot can be replaced. With two images, setImage(b, 2) does nothing.
		if (index < images.size()) {
			images.set(index, bitmap);
			adapter.notifyDataSetChanged();
		}
	}

	public void setDefaultImages(Bitmap left, Bitmap right) {
		// If either bitmap is null, the default list is left empty, so the gallery shows nothing
		// while it has no images.
		defaultImages = left == null || right == null ? new ArrayList<Bitmap>() : Arrays.asList(left, right);
		adapter.notifyDataSetChanged();
	}
}
