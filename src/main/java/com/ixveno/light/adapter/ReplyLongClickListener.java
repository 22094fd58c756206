/*
 * Passes a long press on a reply to the adapter's reply long-click listener when one is set.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;

class ReplyLongClickListener implements View.OnLongClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    ReplyLongClickListener(StudyDiaryDetailReplyListAdapter studyDiaryDetailReplyListAdapter, ReplyBO replyBO) {
        this.adapter = studyDiaryDetailReplyListAdapter;
        this.reply = replyBO;
    }

    @Override 
    public boolean onLongClick(View view) {
        if (this.adapter.replyLongClickListener == null) {
            return false;
        }
        this.adapter.replyLongClickListener.onLongClick(this.reply);
        // Both paths return false, which leaves the long press unconsumed, so Android may still
        // deliver a normal click to the view.
        return false;
    }
}
