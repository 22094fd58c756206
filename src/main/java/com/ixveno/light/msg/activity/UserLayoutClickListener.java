package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.light.im.UserJumper;

/**
 * The user row of the chat settings opens that user's home page.
 */
class UserLayoutClickListener implements View.OnClickListener {
    final PrivateLetterSettingActivity activity;

    UserLayoutClickListener(PrivateLetterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserJumper.getInstance(activity).JumpTo((int) activity.userBean.getId(), false);
    }
}
