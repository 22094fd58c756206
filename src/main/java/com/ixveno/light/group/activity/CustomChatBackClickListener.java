/*
 * Plain click listener that forwards each tap on the chat screen's back control to
 * CustomTeamChatActivity's onBackPressed, with no repeat-tap filtering.
 */
package com.ixveno.light.group.activity;

import android.view.View;

/**
 * 消息界面返回键
 */
final class CustomChatBackClickListener implements View.OnClickListener {
    final CustomTeamChatActivity activity;

    CustomChatBackClickListener(CustomTeamChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
