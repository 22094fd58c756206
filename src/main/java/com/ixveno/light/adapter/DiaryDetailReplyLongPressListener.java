/*
 * Long-press handler for a diary-detail reply row that hands the pressed reply to the adapter's
 * replyLongClickListener when it is non-null.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;

class DiaryDetailReplyLongPressListener implements View.OnLongClickListener {

    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    DiaryDetailReplyLongPressListener(DiaryDetailReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public boolean onLongClick(View v) {
        //单独的长按点击事件
        if (adapter.replyLongClickListener != null) {
            adapter.replyLongClickListener.onLongClick(reply);
        }
        // Reporting the event as consumed, whether or not a listener ran, keeps the view from also
        // running its own long-press or click handling.
        return true;
    }
}
