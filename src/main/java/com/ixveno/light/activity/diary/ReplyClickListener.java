/*
 * Sends the reply when the banner's right-hand text is clicked, the same sendReply path that the
 * input bar's post button uses.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyClickListener extends NoDoubleClickListener {

    final StudyDiaryCommentActivity activity;

    ReplyClickListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.sendReply();
    }
}
