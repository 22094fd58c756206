/*
 * Sends the reply when the input bar's post button is clicked, through the same sendReply path as
 * the banner's right-hand text.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PostClickListener extends NoDoubleClickListener {

    final StudyDiaryCommentActivity activity;

    PostClickListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.sendReply();
    }
}
