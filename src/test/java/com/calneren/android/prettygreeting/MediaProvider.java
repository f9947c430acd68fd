/*
 * Acts as the device gallery in tests. insert records the given values and returns an image uri
 * whose id is the running insert count. openFile and query both turn that id into the same file in
 * the cache directory, so a caller that writes an image through openFile can later read its path
 * back from the _data column. update always reports one row changed and delete reports none.
 */
package com.calneren.android.prettygreeting;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's gallery, which Robolectric lacks: the "media" provider keeps each inserted image in a file
 * of its own and answers its _data column.
 */
public class MediaProvider extends ContentProvider {

	/**
	 * Static, so every instance and test shares it; onCreate empties it, which restarts ids at 1
	 * each time a provider is created.
	 */
	static final List<ContentValues> inserted = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		inserted.clear();
		return true;
	}

	private File file(Uri uri) {
		// parseId reads the uri's last segment, so id 3 maps to media_3.jpg in the cache
		// directory.
		return new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri) + ".jpg");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		inserted.add(values);
		// The id is the list size after adding, so the first insert returns id 1 and the second id
		// 2.
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted.size());
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
		// Projection and selection are ignored; the row always holds one path, whether or not that
		// file was ever written.
		cursor.addRow(new Object[] { file(uri).getAbsolutePath() });
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
