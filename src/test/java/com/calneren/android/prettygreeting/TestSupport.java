package com.calneren.android.prettygreeting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Shared steps of the tests. */
final class TestSupport {

	private TestSupport() {
	}

	/** Lets background work (image loading, fetches) finish and runs what it posts to the main thread. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
