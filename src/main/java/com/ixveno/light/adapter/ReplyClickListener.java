/*
 * Handles a tap on a reply in the study diary detail list. After a login check, it either hands
 * the reply to the adapter's dialog listener or opens the reply-of-reply screen with the diary and
 * reply details packed into the Intent.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class ReplyClickListener extends NoDoubleClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    ReplyClickListener(StudyDiaryDetailReplyListAdapter studyDiaryDetailReplyListAdapter, ReplyBO replyBO) {
        this.adapter = studyDiaryDetailReplyListAdapter;
        this.reply = replyBO;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        // When LoginUtils2.login returns true the method stops here, so everything below runs only
        // when it returns false.
        if (LoginUtils2.login(this.adapter.activity)) {
            return;
        }
        if (this.adapter.showReplyDialogListener != null) {
            // This branch reads the diary author without the null checks used below, so it needs a
            // diary that has an author.
            this.adapter.showReplyDialogListener.showDialog(this.reply, this.adapter.diary.getAuthor().getId());
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, ReplyReplyListActivity.class);
        if (!(this.adapter.diary == null || this.adapter.diary.getAuthor() == null)) {
            intent.putExtra("STUDY_DIARY_AUTHOR_ID", this.adapter.diary.getAuthor().getId());
            // STUDY_DIARY_IS_MINE is true when the diary author's id equals the current user's
            // uid.
            intent.putExtra("STUDY_DIARY_IS_MINE", this.adapter.diary.getAuthor().getId() == BaseApplication.app.getUid());
        }
        if (this.adapter.diary != null) {
            intent.putExtra("STUDY_DIARY_ID", this.adapter.diary.getId());
            intent.putExtra("STUDY_DIARY_TYPE", this.adapter.diary.getType());
        }
        intent.putExtra("STUDY_DIARY_REPLY", this.reply);
        intent.putExtra("STUDY_DIARY_REPLY_ID", this.reply.getId());
        intent.putExtra("REPLY_COUNT", this.reply.getReplyCount());
        intent.putExtra("STATISTICS_SOURCE", this.adapter.statisticsSource);
        intent.putExtra("isWhiteBg", this.adapter.whiteBg);
        this.adapter.activity.startActivity(intent);
    }
}
