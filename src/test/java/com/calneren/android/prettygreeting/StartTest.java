/*
 * Covers the launch path and the main screen. The splash screen ignores back and hands over after
 * exactly 1.5 s. The grid holds every card, in order. Tab titles move the pager and its indicator.
 * Tapping a card opens the editor or the promotion page. Message rows share their text when tapped
 * and copy it when long-pressed.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.calneren.android.prettygreeting.constant.DataSource;
import com.calneren.android.prettygreeting.model.CardModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashIgnoresBackThenOpensMainScreenWithEveryCard() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A full back press, down then up, is sent; the splash must not finish because of it.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Nothing has started at 1400 ms; the further 100 ms reaches the 1500 ms hand-over.
		TestSupport.idleFor(1400);
		assertFalse(splash.isFinishing());
		// Null here means no screen was started yet, so nothing is removed from the queue.
		assertNull(TestSupport.nextStarted(splash));
		TestSupport.idleFor(100);
		assertTrue(splash.isFinishing());
		assertEquals(GreetingCardActivity.class.getName(),
				TestSupport.nextStarted(splash).getComponent().getClassName());

		GreetingCardActivity main = TestSupport.startMain();
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// Ten cards in all: common_00 comes first, and the promotion card comes last, at position
		// 9.
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("common_00", ((CardModel) grid.getAdapter().getItem(0)).cardImage);
		CardModel last = (CardModel) grid.getAdapter().getItem(9);
		assertEquals("zuimeia_01", last.cardImage);
		assertEquals(CardModel.CARD_TYPE_NICE_APP, last.type);
		assertEquals(6, DataSource.cardMsgList.size());
		assertEquals(4, DataSource.smsMsgList.size());
		// Launching also writes the share icon to external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "prettygreeting/share_icon.png").length() > 0);
	}

	@Test
	public void tabTitlesSwitchPagesAndMoveTheIndicator() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		View indicator = main.findViewById(R.id.image_select_indicator);
		// The message tab is page 1, and its indicator moves one indicator width to the right; 0.5
		// px allows for the float translation.
		main.findViewById(R.id.text_title_msg).performClick();
		TestSupport.idleFor(500);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(main.getResources().getDimensionPixelSize(R.dimen.tab_indicator_width),
				indicator.getTranslationX(), 0.5f);
		main.findViewById(R.id.text_title_card).performClick();
		TestSupport.idleFor(500);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0f, indicator.getTranslationX(), 0.5f);
	}

	@Test
	public void cardOpensEditorAndPromotionCardOpensPromotionPage() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		// The card at position 3 passes its model as the serializable extra "CardModel".
		GreetingEditActivity editor = TestSupport.tapCard(main, 3, GreetingEditActivity.class);
		assertEquals("newyear_horse_00",
				((CardModel) editor.getIntent().getSerializableExtra("CardModel")).cardImage);
		// tapCard itself asserts that the promotion page was the screen started.
		TestSupport.tapCard(main, 9, NiceAppPromActivity.class);
	}

	@Test
	public void messageTapSharesItsTextAndLongPressCopiesIt() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		main.findViewById(R.id.text_title_msg).performClick();
		TestSupport.idleFor(500);
		ListView list = (ListView) main.findViewById(R.id.list);
		// Rows are built directly from the adapter; positions 0 and 2 map to entries of
		// smsMsgList.
		View newYear = list.getAdapter().getView(0, null, list);
		View valentines = list.getAdapter().getView(2, null, list);
		// The corner image is chosen by message type and is identified by the resource it was
		// created from.
		assertEquals(R.drawable.corner_newyear,
				shadowOf(newYear.findViewById(R.id.image_type).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.corner_valentines,
				shadowOf(valentines.findViewById(R.id.image_type).getBackground()).getCreatedFromResId());

		valentines.performClick();
		// A tap wraps a text/plain ACTION_SEND in a chooser.
		Intent chooser = TestSupport.nextStarted(main);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(DataSource.smsMsgList.get(2).text, send.getStringExtra(Intent.EXTRA_TEXT));

		// A long press copies the text and shows a toast but starts nothing, which the final null
		// check confirms.
		valentines.performLongClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(DataSource.smsMsgList.get(2).text, clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals(main.getString(R.string.copy_clipboard), ShadowToast.getTextOfLatestToast());
		assertNull(TestSupport.nextStarted(main));
	}
}
