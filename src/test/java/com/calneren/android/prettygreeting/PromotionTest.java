/*
 * Drives the promotion screen that the main grid's card at position 9 opens. The tests cover how
 * its list sizes an image, where its links, download button and feedback link lead, and how its
 * swipe-back gesture responds. Every test starts the app afresh through TestSupport and pops each
 * started intent with nextStarted.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.ConversationActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	/**
	 * Each call goes through a full launch, so every test sees a freshly built page.
	 */
	private static NiceAppPromActivity open() throws Exception {
		return TestSupport.tapCard(TestSupport.startMain(), 9, NiceAppPromActivity.class);
	}

	@Test
	public void promotionPageShowsAboutImagesAndOpensItsLinks() throws Exception {
		NiceAppPromActivity page = open();
		ListView list = (ListView) page.findViewById(R.id.list);
		assertEquals(1 + 11, list.getAdapter().getCount());
		// The image spans the screen width less the horizontal padding on both sides.
		int imageWidth = page.getResources().getDisplayMetrics().widthPixels
				- 2 * page.getResources().getDimensionPixelSize(R.dimen.about_padding_horizontal);
		View row = list.getAdapter().getView(11, null, list);
		// Height keeps the image's 60:40 ratio: a 440-pixel width gives (int)(440 / 60f * 40) =
		// 293.
		assertEquals(imageWidth, row.getLayoutParams().width);
		// aboutus_11 is 60 x 40 pixels
		assertEquals((int) (imageWidth / 60f * 40), row.getLayoutParams().height);

		// The row built for position 11 is passed again for position 8, so the click handler has
		// to choose its link by position alone.
		list.performItemClick(row, 11, 11);
		// Each call removes one intent from the queue, so the website, mail and browser intents
		// are read in the order they were started.
		Intent website = TestSupport.nextStarted(page);
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals(Uri.parse(page.getString(R.string.website)), website.getData());
		list.performItemClick(row, 8, 8);
		Intent mail = TestSupport.nextStarted(page);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + page.getString(R.string.email), mail.getData().toString());

		page.findViewById(R.id.btn_download_app).performClick();
		Intent browser = TestSupport.nextStarted(page);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://download.example/android/promo_app.apk", browser.getDataString());
	}

	@Test
	public void feedbackLinkOpensTheFeedbackScreenWhichKeepsWhatIsSent() throws Exception {
		NiceAppPromActivity page = open();
		page.findViewById(R.id.feedback).performClick();
		Intent intent = TestSupport.nextStarted(page);
		assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the started intent, so the feedback screen is built here from
		// that same intent.
		Activity feedback = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
		// The feedback layout is the content's first child, with the text box at index 0 and the
		// send button at index 1.
		LinearLayout layout = (LinearLayout) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) layout.getChildAt(0)).setText("卡片很好看");
		((Button) layout.getChildAt(1)).performClick();
		// The saved file holds exactly what was sent, followed by a newline.
		assertEquals("卡片很好看\n", new String(Files.readAllBytes(
				new File(feedback.getFilesDir(), "umeng_feedback.txt").toPath()), StandardCharsets.UTF_8));
	}

	/** What moves with the finger: the screen's content, inside the swipe-back layout. */
	private static View content(Activity activity) {
		// Child 0 of the decor is the swipe-back layout, and its child 0 is the content whose
		// translationX shows the drag.
		return ((ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0)).getChildAt(0);
	}

	/** Drags a finger from fromX to toX over that many milliseconds, then lifts it; returns the screen's shift before the lift. */
	private static float swipe(Activity activity, float fromX, float toX, long millis) {
		View decor = activity.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		// Every event stays at y 200; only x moves.
		decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 10; step++) {
			// The drag takes ten equal steps: from 5 to 200, step 1 lands at 24.5 and step 10 at
			// 200.
			float x = fromX + (toX - fromX) * step / 10;
			// Event times are spread evenly over millis, so the speed is distance over millis: 55
			// px in 40 ms is a fling, while 55 px in 1000 ms is not.
			decor.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * step / 10, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		// The shift is read before the lift, because lifting either closes the screen or starts
		// sliding the content back.
		float shift = content(activity).getTranslationX();
		decor.dispatchTouchEvent(MotionEvent.obtain(down, down + millis + 5, MotionEvent.ACTION_UP, toX, 200, 0));
		return shift;
	}

	@Test
	public void swipeFromTheLeftEdgePastAThirdOrFlungClosesTheScreen() throws Exception {
		NiceAppPromActivity page = open();
		// A slow 195-pixel drag from the edge moves the content more than 150 px and closes the
		// screen on release.
		assertTrue(swipe(page, 5, 200, 1000) > 150);
		assertTrue(page.isFinishing());
		GreetingCardActivity main = TestSupport.startMain();
		GreetingEditActivity editor = TestSupport.tapCard(main, 0, GreetingEditActivity.class);
		// The same gesture also closes the editor screen.
		swipe(editor, 5, 200, 1000);
		assertTrue(editor.isFinishing());
		NiceAppPromActivity flung = TestSupport.tapCard(main, 9, NiceAppPromActivity.class);
		// Only 55 px, but covered in 40 ms, which is fast enough to close the screen.
		swipe(flung, 5, 60, 40);
		assertTrue(flung.isFinishing());
	}

	@Test
	public void shortOrMidScreenSwipeLeavesTheScreen() throws Exception {
		NiceAppPromActivity page = open();
		// A slow 55-pixel drag moves the content but is released without closing the screen.
		assertTrue(swipe(page, 5, 60, 1000) > 30);
		assertFalse(page.isFinishing());
		// After a second the content has slid back to zero.
		TestSupport.idleFor(1000);
		assertEquals(0f, content(page).getTranslationX(), 0f);
		// A drag that starts at x 150, away from the left edge, never moves the content.
		assertEquals(0f, swipe(page, 150, 319, 1000), 0f);
		assertFalse(page.isFinishing());
	}
}
