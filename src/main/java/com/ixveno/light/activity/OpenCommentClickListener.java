/*
 * On a click, opens StudyDiaryCommentActivity for the reply held by ReplyReplyListActivity, with
 * no transition animation. Nothing happens while that reply is null.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class OpenCommentClickListener extends NoDoubleClickListener {
    final ReplyReplyListActivity activity;

    OpenCommentClickListener(ReplyReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (this.activity.reply != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, StudyDiaryCommentActivity.class);
            // The caller's class name tells the comment screen which activity started it.
            intent.putExtra("POST_ACTIVITY", ReplyReplyListActivity.class.getName());
            intent.putExtra("STUDY_DIARY_ID_O", this.activity.reply.getFeedID());
            intent.putExtra("STUDY_DIARY_USER", this.activity.reply.getAuthor());
            // The reply id is passed under both the REPLY_ID and the CACHE_ID keys.
            intent.putExtra("STUDY_DIARY_REPLY_ID", this.activity.reply.getId());
            intent.putExtra("STUDY_DIARY_CACHE_ID", this.activity.reply.getId());
            this.activity.startActivity(intent);
            // Passing 0 for both animations suppresses the open transition.
            this.activity.overridePendingTransition(0, 0);
        }
    }
}
