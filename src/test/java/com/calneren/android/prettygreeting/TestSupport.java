/*
 * Drives the main looper in two ways. settle and waitFor sleep for real so that background threads
 * can post, and idleFor moves the fake clock forward. startMain launches SplashActivity, waits for
 * its online-config fetch to end, moves past the 1.5 s delay, then builds the main screen from the
 * intent the splash started. tapCard and open click a grid row and set up the screen that the
 * click started.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the tests: the app is started as the launcher starts it. */
final class TestSupport {

	private TestSupport() {
	}

	/** Lets background work (image loading, fetches) finish and runs what it posts to the main thread. */
	static void settle() throws InterruptedException {
		// 20 rounds of 25 ms make about 500 ms of real time, and each round runs whatever
		// background threads posted to the main thread.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main thread's due work until the condition holds, for at most 10 s. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, which is 10 s; if the condition still fails, the assert
		// below fails the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static void idleFor(long millis) {
		// Advances the fake clock and runs the tasks that come due, without any real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** How many online-config fetches the stand-in has ended, each logged, with or without data. */
	private static long onlineConfigFetches() {
		return ShadowLog.getLogsForTag("MobclickAgent").stream().filter(l -> l.msg.startsWith("online config")).count();
	}

	/** SplashActivity, started as the launcher starts it, its 1.5 s, then the main screen it opens. */
	static GreetingCardActivity startMain() throws InterruptedException {
		// The log survives earlier launches in the same test, so only a fetch count above this
		// baseline shows that this launch's fetch has ended.
		long fetches = onlineConfigFetches();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
		waitFor(() -> onlineConfigFetches() > fetches);
		idleFor(1500);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		// The splash is paused before the main screen is set up and destroyed after it, the same
		// order as a real hand-over.
		splash.pause();
		GreetingCardActivity main = Robolectric.buildActivity(GreetingCardActivity.class, next).setup().get();
		splash.stop().destroy();
		settle();
		return main;
	}

	/** Taps the card at that position of the main screen's grid and starts the screen it opens. */
	static <T extends Activity> T tapCard(GreetingCardActivity main, int position, Class<T> screen) {
		return open(main, position, screen).get();
	}

	static <T extends Activity> ActivityController<T> open(GreetingCardActivity main, int position, Class<T> screen) {
		GridView grid = (GridView) main.findViewById(R.id.gridview);
		// The row is built fresh through the adapter, and its own click starts the next screen.
		grid.getAdapter().getView(position, null, grid).performClick();
		// If the click started nothing, this is null and the next line throws.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/**
	 * Removes and returns the oldest intent not yet read, or null when none is left.
	 */
	static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
