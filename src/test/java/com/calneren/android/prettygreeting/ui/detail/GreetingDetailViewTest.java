/*
 * Builds a GreetingDetailView inside a bare activity, with WallpaperShadow active, and checks its
 * texts, its collapsible content, its preview strip with the full-size gallery, its grid and
 * spinner switch, and its listeners. find walks the view tree to reach the inner parts. The tests
 * read the package-visible fields expandButton, contentView and bottomGallery directly.
 */
package com.calneren.android.prettygreeting.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperShadow.class)
public class GreetingDetailViewTest {

	private GreetingDetailView view;

	@Before
	public void create() {
		// Setting the view as content attaches it to a window, so clicks and visibility behave as
		// on screen.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new GreetingDetailView(activity);
		activity.setContentView(view);
	}

	/**
	 * Walks depth-first and includes the root itself when it has the type.
	 */
	private <T extends View> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}

	private boolean shows(String text) {
		for (TextView textView : find(view, TextView.class)) {
			if (textView.getText().toString().equals(text)) return true;
		}
		return false;
	}

	/**
	 * A 4×4 single-colour bitmap, so the pixel at (0, 0) tells the images apart.
	 */
	private static Bitmap bitmap(int color) {
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	private int toggleColor() {
		// The toggle's state is read from the first pixel of its icon.
		return ((BitmapDrawable) view.expandButton.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void showsTitleValuesSizeAndTogglesContent() {
		view.setTitle("新春贺卡");
		view.setFirstValue("春节");
		view.setSecondValue("小马");
		view.setThirdValue("1.0");
		// Sizes are in kilobytes: 1100 / 1024 = 1.074 shows as 1.07M, while 3 stays 3K.
		view.setFourthSizeValue(1100);
		assertTrue(shows("新春贺卡") && shows("分类： 春节") && shows("作者： 小马") && shows("版本： 1.0"));
		assertTrue(shows("大小： 1.07M"));
		view.setFourthSizeValue(3);
		assertTrue(shows("大小： 3K"));

		view.setContent("祝福");
		assertTrue(shows("祝福"));
		// Collapsed content shows 5 lines; a click on the text or on the button toggles it.
		assertEquals(5, view.contentView.getMaxLines());
		int collapsedIcon = toggleColor();
		view.contentView.performClick();
		assertNotEquals(5, view.contentView.getMaxLines());
		assertNotEquals(collapsedIcon, toggleColor());
		view.expandButton.performClick();
		assertEquals(5, view.contentView.getMaxLines());
		assertEquals(collapsedIcon, toggleColor());
	}

	@Test
	public void previewStripOpensTheFullSizeGalleryWhichATapCloses() {
		view.setImages(new ArrayList<Bitmap>(Arrays.asList(bitmap(Color.RED), bitmap(Color.GREEN), bitmap(Color.BLUE))));
		PreviewStrip strip = find(view, PreviewStrip.class).get(0);
		// Three images give the strip 2 children but the gallery all 3.
		assertEquals(2, strip.getChildCount());
		assertEquals(3, view.bottomGallery.getAdapter().getCount());
		// dismissPreview returns false while the gallery is hidden, and true only once after
		// selectItem has shown it.
		assertFalse(view.dismissPreview());

		// Tapping the second thumbnail opens the gallery at index 1, and tapping a gallery item
		// hides it again.
		strip.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, view.bottomGallery.getVisibility());
		assertEquals(1, view.bottomGallery.getSelectedItemPosition());
		view.bottomGallery.performItemClick(null, 1, 1);
		assertEquals(View.GONE, view.bottomGallery.getVisibility());

		view.selectItem(2);
		assertTrue(view.dismissPreview());
		assertFalse(view.dismissPreview());

		// Placeholders change only the gallery's count; the strip keeps its 2 children.
		view.setPlaceholderCount(4);
		assertEquals(4, view.bottomGallery.getAdapter().getCount());
		assertEquals(2, strip.getChildCount());
	}

	@Test
	public void gridAndSpinnerSwitchAndControlsReachTheListeners() {
		ImageGrid grid = find(view, ImageGrid.class).get(0);
		// The spinner is the progress bar's parent and is visible until grid items arrive.
		View spinner = (View) find(view, ProgressBar.class).get(0).getParent();
		assertEquals(View.VISIBLE, spinner.getVisibility());
		view.setGridItems(Arrays.asList(bitmap(Color.RED), bitmap(Color.GREEN), bitmap(Color.BLUE)));
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, spinner.getVisibility());
		assertEquals(3, grid.getAdapter().getCount());
		view.showProgress();
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(View.VISIBLE, spinner.getVisibility());
		view.showGrid();
		assertEquals(View.VISIBLE, grid.getVisibility());

		List<Object> clicked = new ArrayList<Object>();
		// The click listener receives the controls tagged 1 to 4, in the order they were clicked.
		view.setClickListener(v -> clicked.add(v.getTag()));
		for (int tag = 1; tag <= 4; tag++) {
			view.findViewWithTag(tag).performClick();
		}
		assertEquals(Arrays.asList(1, 2, 3, 4), clicked);
		List<Integer> items = new ArrayList<Integer>();
		view.setItemClickListener((parent, v, position, id) -> items.add(position));
		// The item listener receives the grid position that was clicked.
		grid.performItemClick(null, 2, 2);
		assertEquals(Arrays.asList(2), items);
	}
}
