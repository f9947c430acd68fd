/*
 * Stand-in for Umeng feedback (not served here; its feedback server can't be reached): opens the
 * stand-in's own feedback screen, ConversationActivity.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}
}
