/*
 * Long-press handler that opens a reply popup for one diary. It stores a new
 * ReplyOperatePopupWindow in the content view's replyController, wires ReplyCopyListener to the
 * popup's taps and DismissBackgroundListener to undo the dimming, then shows it. Both helpers
 * reach contentView and studyDiaryBO through this object.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.SystemUtils;

class ReplyLongClickListener implements View.OnLongClickListener {
    final DiaryDetailsContentView contentView;
    final StudyDiaryBO studyDiaryBO;

    /**
     * Each long press builds a new popup centred on the content view and
     * dims the window to half.
     */
    @Override
    public boolean onLongClick(View view) {
        contentView.replyController = new ReplyOperatePopupWindow(contentView.activity, new ReplyCopyListener(this));
        contentView.replyController.setOnDismissListener(new DismissBackgroundListener(this));
        contentView.replyController.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        SystemUtils.setBackgroundAlpha(contentView.activity, 0.5F);
        // Returning false leaves the long press unconsumed, so the view can still run its normal
        // click handling when the finger lifts.
        return false;
    }

    ReplyLongClickListener(DiaryDetailsContentView contentView, StudyDiaryBO studyDiaryBO) {
        this.contentView = contentView;
        this.studyDiaryBO = studyDiaryBO;
    }
}
