/*
 * Activity base class that wraps its window content in a frame layout that tracks edge swipes. The
 * frame intercepts a touch only when it starts near the left edge and moves right past the touch
 * slop. It then drags the content by the finger's offset. On release it finishes the activity
 * without a transition, or animates the content back. State for one gesture lives in the layout's
 * fields and is reset on each down and on release.
 */
package com.calneren.android.swipeback.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/***
 * An activity that closes on a swipe from the left edge of the screen. The screen follows the finger;
 * released past a third of the width, or flung, the activity finishes, otherwise the screen slides
 * back. Its theme should be translucent, so that the screen below shows while dragging.
 */
public class SwipeBackActivity extends Activity {

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs in onPostCreate, after setContentView has filled the decor. It moves the decor's
		// first child into the swipe layout, so every touch reaches the layout first.
		ViewGroup decor = (ViewGroup) getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		SwipeBackLayout layout = new SwipeBackLayout(this);
		layout.addView(content);
		decor.addView(layout);
	}

	private class SwipeBackLayout extends FrameLayout {

		/**
		 * 20 dp in pixels, rounded; a down at x ≤ edgeSize counts as an edge swipe.
		 */
		private final int edgeSize;
		private final int touchSlop;
		private final int minFlingVelocity;
		private VelocityTracker velocityTracker;
		private boolean fromEdge;
		private boolean dragging;
		private float downX;

		SwipeBackLayout(Context context) {
			super(context);
			edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
			ViewConfiguration configuration = ViewConfiguration.get(context);
			touchSlop = configuration.getScaledTouchSlop();
			// Four times the system minimum, so only a clear flick counts as a fling.
			minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				fromEdge = ev.getX() <= edgeSize;
				dragging = false;
				downX = ev.getX();
				track(ev, true);
				break;
			case MotionEvent.ACTION_MOVE:
				track(ev, false);
				// Recomputed on each move. Once the finger is more than the slop to the right of
				// the down point, this returns true and the rest of the gesture goes to
				// onTouchEvent instead of the children.
				dragging = fromEdge && ev.getX() - downX > touchSlop;
				break;
			default:
				break;
			}
			return dragging;
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// Touches that did not start at the edge are not consumed, so they fall through to
			// views below.
			if (!fromEdge) {
				return false;
			}
			track(ev, ev.getActionMasked() == MotionEvent.ACTION_DOWN);
			View content = getChildAt(0);
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				dragging = true;
				// Clamped at 0, so dragging left of the starting point never moves the content off
				// to the left.
				content.setTranslationX(Math.max(0, ev.getX() - downX));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Velocity in pixels per second, to compare with minFlingVelocity.
				velocityTracker.computeCurrentVelocity(1000);
				// A cancel never counts as a fling; only a real release can throw the screen away
				// by speed.
				boolean flung = ev.getActionMasked() == MotionEvent.ACTION_UP
						&& velocityTracker.getXVelocity() > minFlingVelocity;
				// Example: on a 1080-px-wide layout the threshold is 360 px. Released at 400 px,
				// the activity finishes; released at 200 px with low speed, the content slides
				// back.
				if (content.getTranslationX() > getWidth() / 3f || flung) {
					content.setTranslationX(getWidth());
					finish();
					// Zero animations, because the content has already been moved fully off
					// screen.
					overridePendingTransition(0, 0);
				} else {
					content.animate().translationX(0);
				}
				// Clears the gesture so the next event sequence starts fresh from its down.
				fromEdge = false;
				dragging = false;
				break;
			default:
				break;
			}
			return true;
		}

		/**
		 * Starts a new tracker on each down so velocity reflects only the current gesture. It also
		 * creates one if a move arrives before any down was tracked.
		 */
		private void track(MotionEvent ev, boolean restart) {
			if (restart || velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			}
			velocityTracker.addMovement(ev);
		}
	}
}
