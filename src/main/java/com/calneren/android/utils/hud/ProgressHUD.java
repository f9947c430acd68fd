/*
 * Dialog showing an animated spinner and an optional message. It is built and shown in one call by
 * show, and the spinner animation starts once the window gains focus.
 */
package com.calneren.android.utils.hud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calneren.android.prettygreeting.R;

/***
 * A spinner with an optional message, shown over the screen while work runs
 */
public class ProgressHUD extends Dialog {

	private ProgressHUD(Context context) {
		super(context, R.style.ProgressHUD);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// AnimationDrawable cannot start before its window is attached, so the animation starts
		// here rather than in show.
		ImageView spinner = (ImageView) findViewById(R.id.image_spinner);
		((AnimationDrawable) spinner.getBackground()).start();
	}

	public static ProgressHUD show(Context context, CharSequence message, int animation, boolean cancelable,
			OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context);
		dialog.setContentView(R.layout.progress_hud);
		((ImageView) dialog.findViewById(R.id.image_spinner)).setBackgroundResource(animation);
		TextView text = (TextView) dialog.findViewById(R.id.text_message);
		if (TextUtils.isEmpty(message)) {
			// A null or empty message hides the text view entirely, leaving only the spinner.
			text.setVisibility(View.GONE);
		} else {
			text.setText(message);
		}
		dialog.setCancelable(cancelable);
		// Runs only on cancel (back key or outside touch when cancelable), not on dismiss.
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
