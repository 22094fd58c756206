/*
 * Long-press handler for a reply row that forwards the reply to the adapter's
 * replyLongClickListener when one is set.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;

class DiaryDetailReplyLongClickListener implements View.OnLongClickListener {

    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    DiaryDetailReplyLongClickListener(DiaryDetailReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public boolean onLongClick(View v) {
        //单独的长按点击事件
        if (adapter.replyLongClickListener != null) {
            adapter.replyLongClickListener.onLongClick(reply);
        }
        // Returns true even when no listener ran, so the long press is always consumed and the
        // view does not handle it further.
        return true;
    }
}
