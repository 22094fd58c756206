/*
 * Long-press handler in the reply-to-reply list that passes the reply to the adapter's
 * replyLongClickListener when one is set.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;

class ReplyReplyLongClickListener implements View.OnLongClickListener {

    final ReplyReplyListAdapter adapter;
    final ReplyBO reply;

    ReplyReplyLongClickListener(ReplyReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public boolean onLongClick(View v) {
        //单独的长按点击事件
        if (adapter.replyLongClickListener != null) {
            adapter.replyLongClickListener.onLongClick(reply);
        }
        // Returning false leaves the long press unconsumed, so the view may still run its own
        // handling afterward.
        return false;
    }
}
