/*
 * Every test launches the app and most open the first card's editor. install registers a share
 * activity for a package, and whether that package can receive image sends decides if a share
 * button starts anything. share clicks a button, lets 500 ms of posted work run, and pops the
 * intent that was started. The last test reads the SDK's recorded calls back from the log.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.calneren.android.prettygreeting.constant.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Shares through the stand-ins, push binding, tracking and feedback, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

	private static void install(Context context, String pkg) throws Exception {
		ComponentName share = new ComponentName(pkg, pkg + ".ShareActivity");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(share);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("image/*");
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(share, filter);
	}

	/**
	 * Returns null when nothing was started within those 500 ms.
	 */
	private static Intent share(GreetingEditActivity editor, int button) {
		editor.findViewById(button).performClick();
		TestSupport.idleFor(500);
		return TestSupport.nextStarted(editor);
	}

	private static EditText box(GreetingEditActivity editor) {
		return (EditText) editor.findViewById(R.id.edit_greeting);
	}

	@Test
	public void platformButtonsHandTheCardAndTextToTheirApps() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		install(editor, "com.tencent.mm");
		install(editor, "com.sina.weibo");
		String text = box(editor).getText().toString();

		editor.findViewById(R.id.btn_weixin).performClick();
		// The tip toast appears at the click itself, before the delayed start.
		assertEquals(editor.getString(R.string.weixin_share_tips), ShadowToast.getTextOfLatestToast());
		TestSupport.idleFor(500);
		Intent wechat = TestSupport.nextStarted(editor);
		assertEquals("com.tencent.mm", wechat.getPackage());
		assertEquals(text, wechat.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = wechat.getParcelableExtra(Intent.EXTRA_STREAM);
		// The card's snapshot is written under external storage as common_00.png and handed over
		// as a stream.
		assertTrue(image.getPath().endsWith("prettygreeting/snapshot/common_00.png"));
		assertTrue(new File(image.getPath()).length() > 0);
		// The success toast only appears after a further 10 ms of idling.
		TestSupport.idleFor(10);
		assertEquals(editor.getString(R.string.share_succ), ShadowToast.getTextOfLatestToast());

		assertEquals("com.tencent.mm", share(editor, R.id.btn_friend).getPackage());
		// With the box emptied, the com.sina.weibo text falls back to the card's default message
		// plus the handle suffix.
		box(editor).setText("");
		Intent weibo = share(editor, R.id.btn_sina);
		assertEquals("com.sina.weibo", weibo.getPackage());
		assertEquals(DataSource.cardList.get(0).defaultMsg + " @ExampleAppOfficial", weibo.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareWithoutThePlatformsAppStartsNothingAndToastsNoSuccess() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		// With no package installed nothing is started, yet the tip toast still shows.
		assertNull(share(editor, R.id.btn_weixin));
		TestSupport.idleFor(10);
		assertEquals(editor.getString(R.string.weixin_share_tips), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareThisAppHandsTitleTextAndIconToMoments() throws Exception {
		GreetingEditActivity editor = TestSupport.tapCard(TestSupport.startMain(), 0, GreetingEditActivity.class);
		install(editor, "com.tencent.mm");
		ListView list = (ListView) editor.findViewById(R.id.list);
		// The share_greeting_app button sits in the list's last row, built directly here through
		// the adapter.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
				.findViewById(R.id.share_greeting_app).performClick();
		Intent moments = TestSupport.nextStarted(editor);
		assertEquals("com.tencent.mm", moments.getPackage());
		assertEquals("在最美的时光里，推荐最美祝福。", moments.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("在最美的时光里，推荐最美祝福。 http://greetings.example/apps.html",
				moments.getStringExtra(Intent.EXTRA_TEXT));
		Uri icon = moments.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "prettygreeting/share_icon.png"),
				new File(icon.getPath()));
		assertTrue(new File(icon.getPath()).length() > 0);
	}

	@Test
	public void pushBindsWithTheManifestKeyAndScreensAreTracked() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		// Launching alone stores the api_key in the pushservice preferences.
		assertEquals("pg0PushApiKey0Local",
				main.getSharedPreferences("pushservice", Context.MODE_PRIVATE).getString("api_key", null));
		TestSupport.tapCard(main, 0, GreetingEditActivity.class).findViewById(R.id.btn_download).performClick();
		TestSupport.tapCard(main, 9, NiceAppPromActivity.class).findViewById(R.id.feedback).performClick();
		List<String> tracked = new ArrayList<String>();
		// Each tracking call leaves a line under the MobclickAgent tag; containsAll ignores order
		// and extra lines, and the message prints the full list on failure.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			tracked.add(item.msg);
		}
		assertTrue(tracked.toString(), tracked.containsAll(java.util.Arrays.asList("onPageStart SplashActivity",
				"onPageEnd SplashActivity", "onPageStart GreetingCardActivity", "onResume GreetingCardActivity",
				"onPageStart GreetingEditActivity", "onEvent ClickDownload", "onPageStart NiceAppPromActivity",
				"onEvent ClickFeedback")));
	}
}
