/*
 * Drives the captcha countdown of ReplaceBindPhone3Activity from messages whose what is 1 and
 * whose obj holds the seconds left.
 */
package com.ixveno.light.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {
	final ReplaceBindPhone3Activity activity;

	CountdownHandler(ReplaceBindPhone3Activity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {

		if (message.what == 1) {
			// obj must be a boxed Integer; a null obj fails on unboxing.
			int content = (int) message.obj;
			if (content > 0) {
				// For example, 5 seconds left shows as "5s".
				String captchaTipContent = content + "s";
				activity.captchaTipView.setText(captchaTipContent);
			} else {
				activity.timer.cancel();
				activity.getCaptchaView.setVisibility(View.VISIBLE);
				activity.captchaTipView.setVisibility(View.GONE);
			}
		}


		super.handleMessage(message);
	}
}
