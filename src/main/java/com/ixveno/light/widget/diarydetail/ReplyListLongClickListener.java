/*
 * Shows the copy popup for a long-pressed reply. The popup is stored on replyListView so
 * ReplyCopyClickListener can dismiss it, and PopupDismissListener is attached to undo the dimming.
 * It is centred on anchorView, then the activity is dimmed to 0.5 alpha.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.Gravity;

import com.ixveno.light.adapter.StudyDiaryDetailReplyListAdapter;
import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.util.SystemUtils;

class ReplyListLongClickListener implements StudyDiaryDetailReplyListAdapter.OnReplyLongClickListener {

    final ReplyListView replyListView;

    ReplyListLongClickListener(ReplyListView replyListView) {
        this.replyListView = replyListView;
    }

    @Override
    public void onLongClick(ReplyBO reply) {
        // A null reply shows no popup.
        if (reply != null) {
            replyListView.replyPopup = new ReplyOperatePopupWindow(replyListView.getContext(), new ReplyCopyClickListener(this, reply));
            replyListView.replyPopup.setOnDismissListener(new PopupDismissListener(this));
            replyListView.replyPopup.showAtLocation(replyListView.anchorView, Gravity.CENTER, 0, 0);
            SystemUtils.setBackgroundAlpha(replyListView.hostActivity, 0.5f);
        }
    }

}
