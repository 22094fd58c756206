/*
 * Debounced click handler that opens UserHomePageActivity for the user it was built with, passing
 * that user's id as the "USER_ID" extra.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyUserHomeClickListener extends NoDoubleClickListener {
    final StudyDiaryUserBO user;
    final ReplyReplyListActivity activity;

    ReplyUserHomeClickListener(final ReplyReplyListActivity activity, final StudyDiaryUserBO user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        final Intent intent = new Intent();
        intent.setClass(this.activity, UserHomePageActivity.class);
        // The user is captured when the listener is made, so the id comes from the item bound at
        // that time, not one looked up at click time.
        intent.putExtra("USER_ID", this.user.getId());
        this.activity.startActivity(intent);
    }
}
