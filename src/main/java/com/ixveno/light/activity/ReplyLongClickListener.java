/*
 * On a long press of a non-null reply, builds a ReplyOperatePopupWindow with a
 * CopyTextClickListener and shows it centred over the activity's parent layout.
 */
package com.ixveno.light.activity;

import android.view.Gravity;

import com.ixveno.light.adapter.ReplyReplyListAdapter;
import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

class ReplyLongClickListener implements ReplyReplyListAdapter.ReplyLongClickListener {
    final ReplyReplyListActivity activity;

    ReplyLongClickListener(ReplyReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongClick(ReplyBO reply) {
        if (reply != null) {
            // The popup is stored on the activity so that CopyTextClickListener can dismiss it;
            // each long press replaces the previous one.
            this.activity.optionDialogListener = new ReplyOperatePopupWindow(this.activity, new CopyTextClickListener(this, reply));
            this.activity.optionDialogListener.showAtLocation(this.activity.parentLayout, Gravity.CENTER, 0, 0);
        }
    }
}
