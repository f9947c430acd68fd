/*
 * Stand-in for Umeng's feedback screen: a text box and a send button. In place of the feedback server,
 * each sent text is kept on the device, a line each, in the app's file "umeng_feedback.txt".
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;

public class ConversationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText content = new EditText(this);
		content.setHint("请输入您的意见");
		content.setMinLines(4);
		Button send = new Button(this);
		send.setText("发送");
		layout.addView(content);
		layout.addView(send);
		setContentView(layout);

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = content.getText().toString().trim();
				if (text.length() == 0) {
					return;
				}
				try {
					OutputStream out = openFileOutput("umeng_feedback.txt", MODE_APPEND);
					out.write((text.replace('\n', ' ') + "\n").getBytes("UTF-8"));
					out.close();
					content.setText("");
					Toast.makeText(ConversationActivity.this, "已发送", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(ConversationActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
