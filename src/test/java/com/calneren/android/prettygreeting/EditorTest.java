/*
 * Robolectric tests for the greeting editor. Each test opens the editor by starting the main
 * screen and tapping a card through TestSupport. The tests check card layout, per-card saved text,
 * suggestions, snapshot download, sharing and the keyboard toggle. List rows are built straight
 * from the list's adapter, so rows are tested without scrolling. Results depend on the cards and
 * texts loaded into DataSource and on a test provider registered under the media authority.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.model.CardModel;
import com.calneren.android.prettygreeting.model.MsgModel;
import com.calneren.android.utils.file.IOUtil;
import com.calneren.android.utils.hud.ProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics draws real pixels, so snapshot PNGs written during the tests are non-empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

	/**
	 * Builds row 0 of the editor's list and returns its greeting box.
	 */
	private static EditText box(GreetingEditActivity editor) {
		return (EditText) ((ListView) editor.findViewById(R.id.list)).getAdapter().getView(0, null, null)
				.findViewById(R.id.edit_greeting);
	}

	@Test
	public void cardImageAndGreetingBoxArePlacedFromTheCard() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		CardModel card = DataSource.cardList.get(0);
		int width = editor.getResources().getDisplayMetrics().widthPixels
				- 2 * editor.getResources().getDimensionPixelSize(R.dimen.detail_image_margin);
		float ratio = width / 600f;
		ImageView image = (ImageView) ((ListView) editor.findViewById(R.id.list)).getAdapter().getView(0, null, null)
				.findViewById(R.id.image_card);
		assertEquals(width, image.getLayoutParams().width);
		assertEquals((int) (ratio * 900), image.getLayoutParams().height);
		// The first card's image must come from the common_00 drawable resource.
		assertEquals(R.drawable.common_00, shadowOf(image.getDrawable()).getCreatedFromResId());
		EditText box = box(editor);
		android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) box.getLayoutParams();
		assertEquals((int) (card.width * ratio), lp.width);
		assertEquals((int) (card.height * ratio), lp.height);
		assertEquals((int) (card.left * ratio), lp.leftMargin);
		assertEquals((int) (card.top * ratio), lp.topMargin);
		// The box text colour is the card's colour string parsed with Color.parseColor.
		assertEquals(Color.parseColor(card.color), box.getCurrentTextColor());
	}

	@Test
	public void messageIsSavedPerCardWhenTheScreenCloses() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		CardModel card = DataSource.cardList.get(1);
		ActivityController<GreetingEditActivity> first = TestSupport.open(main, 1, GreetingEditActivity.class);
		assertEquals(card.defaultMsg, box(first.get()).getText().toString());
		box(first.get()).setText("改过的祝福");
		// Destroying the editor is what saves the text; the next open of card 1 must show it.
		first.pause().stop().destroy();

		ActivityController<GreetingEditActivity> second = TestSupport.open(main, 1, GreetingEditActivity.class);
		assertEquals("改过的祝福", box(second.get()).getText().toString());
		// Only spaces: after this editor closes, the reopened card 1 still shows the earlier text.
		box(second.get()).setText("  ");
		second.pause().stop().destroy();
		GreetingEditActivity third = TestSupport.tapCard(main, 1, GreetingEditActivity.class);
		assertEquals("改过的祝福", box(third).getText().toString());
		assertEquals(DataSource.cardList.get(2).defaultMsg,
				box(TestSupport.tapCard(main, 2, GreetingEditActivity.class)).getText().toString());
	}

	/**
	 * Collects the texts of suggestion rows only, skipping header and footer rows; each such item
	 * is a MsgModel.
	 */
	private static List<String> suggestions(GreetingEditActivity editor) {
		ListView list = (ListView) editor.findViewById(R.id.list);
		List<String> texts = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			texts.add(((MsgModel) list.getAdapter().getItem(i)).text);
		}
		return texts;
	}

	@Test
	public void suggestionsFollowTheCategoryAndFillOrCopy() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		assertEquals(6, suggestions(TestSupport.tapCard(main, 0, GreetingEditActivity.class)).size());
		GreetingEditActivity editor = TestSupport.tapCard(main, 6, GreetingEditActivity.class);
		assertEquals(Arrays.asList("遇见你，是我最美的意外。", "余生很长，请多指教。"), suggestions(editor));

		ListView list = (ListView) editor.findViewById(R.id.list);
		// Position of the second suggestion, counted past the header rows.
		int second = list.getHeaderViewsCount() + 1;
		list.getAdapter().getView(second, null, list).performClick();
		assertEquals("余生很长，请多指教。", box(editor).getText().toString());
		list.getAdapter().getView(second - 1, null, list).performLongClick();
		ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("遇见你，是我最美的意外。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(editor.getString(R.string.copy_clipboard), ShadowToast.getTextOfLatestToast());
		// The box still holds the tapped text, which shows that the long press did not fill it.
		assertEquals("余生很长，请多指教。", box(editor).getText().toString());
	}

	@Test
	public void downloadSavesTheSnapshotIntoTheGallery() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		editor.findViewById(R.id.btn_download).performClick();
		Dialog hud = ShadowDialog.getLatestDialog();
		assertTrue(hud instanceof ProgressHUD && hud.isShowing());
		// Lets the background save and the posted UI work run before the checks.
		TestSupport.idleFor(500);
		File png = new File(IOUtil.getBaseLocalLocation(editor), "prettygreeting/snapshot/common_00.png");
		assertTrue(png.length() > 0);
		assertEquals(1, MediaProvider.inserted.size());
		List<Intent> broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents();
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(editor.getString(R.string.download_succ), ShadowToast.getTextOfLatestToast());
		TestSupport.idleFor(200);
		assertFalse(hud.isShowing());
	}

	@Test
	public void downloadToastsFailureWhenTheSnapshotCannotBeWritten() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		File base = new File(IOUtil.getBaseLocalLocation(editor), "prettygreeting");
		base.mkdirs();
		new File(base, "snapshot").createNewFile();
		editor.findViewById(R.id.btn_download).performClick();
		TestSupport.idleFor(700);
		assertEquals(editor.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
		assertTrue(MediaProvider.inserted.isEmpty());
	}

	/** A gallery that takes no image: the insert yields no URI. */
	public static class RefusingMediaProvider extends MediaProvider {
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Returning no URI makes the save into the gallery fail.
			return null;
		}
	}

	/** A gallery that takes the image but finds no row for it. */
	public static class RowlessMediaProvider extends MediaProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Has a DATA column but no rows, so no file path can be read for the inserted image.
			return new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
		}
	}

	@Test
	public void downloadToastsFailureWhenTheGalleryGivesNoImagePath() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		for (Class<? extends MediaProvider> gallery : Arrays.asList(RefusingMediaProvider.class, RowlessMediaProvider.class)) {
			Robolectric.setupContentProvider(gallery, "media");
			GreetingEditActivity editor = TestSupport.tapCard(main, 0, GreetingEditActivity.class);
			editor.findViewById(R.id.btn_download).performClick();
			TestSupport.idleFor(700);
			assertEquals(editor.getString(R.string.download_fail), ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void moreSharesSnapshotAndTextThroughChooserAndOtherButtonsNavigate() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		box(editor).setText("送给你");
		editor.findViewById(R.id.btn_more_action).performClick();
		// The snapshot is written before the chooser starts, so the test waits before reading the
		// started intent.
		TestSupport.idleFor(500);
		Intent chooser = TestSupport.nextStarted(editor);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertEquals("送给你", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(image.getPath()).length() > 0);
		assertTrue(image.getPath().endsWith("prettygreeting/snapshot/common_00.png"));

		ListView list = (ListView) editor.findViewById(R.id.list);
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.btn_niceapp).performClick();
		assertEquals(NiceAppPromActivity.class.getName(), TestSupport.nextStarted(editor).getComponent().getClassName());
		editor.findViewById(R.id.btn_back).performClick();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void editButtonOpensTheKeyboardAndTheScreenFollowsIt() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		Button editOrFinish = (Button) editor.findViewById(R.id.btn_edit_or_finish);
		View root = editor.findViewById(R.id.root_view);
		InputMethodManager imm = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
		editOrFinish.performClick();
		assertTrue(shadowOf(imm).isSoftInputVisible());
		assertTrue(box(editor).hasFocus());

		int fullHeight = root.getHeight();
		// Only a layout pass with a smaller root height triggers the keyboard-shown state; the
		// click alone is not checked for it.
		root.getLayoutParams().height = fullHeight - 200;
		root.requestLayout();
		TestSupport.idleFor(200);
		assertEquals(editor.getString(R.string.finish), editOrFinish.getText().toString());
		assertEquals(View.GONE, editor.findViewById(R.id.share_box).getVisibility());

		editOrFinish.performClick();
		assertFalse(shadowOf(imm).isSoftInputVisible());
		root.getLayoutParams().height = fullHeight;
		root.requestLayout();
		TestSupport.idleFor(200);
		assertEquals(editor.getString(R.string.edit), editOrFinish.getText().toString());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.share_box).getVisibility());
	}
}
