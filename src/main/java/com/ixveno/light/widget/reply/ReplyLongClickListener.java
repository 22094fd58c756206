/*
 * Opens the copy popup on a long press of a reply. It builds a ReplyOperatePopupWindow on the host
 * activity with a ReplyCopyClickListener for that reply. It stores the popup in the shared
 * reference so that listener can dismiss it, then shows it over the fragment's bottom layout. A
 * null reply is ignored.
 */
package com.ixveno.light.widget.reply;

import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.ReplyReplyListAdapter;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

import kotlin.jvm.internal.Ref;

final class ReplyLongClickListener implements ReplyReplyListAdapter.ReplyLongClickListener {
    final ReplyCommentSvlogDialogFragment fragment;
    /**
     * A Kotlin Ref.ObjectRef shared with each ReplyCopyClickListener this creates. Every long
     * press overwrites it with the new popup.
     */
    final Ref.ObjectRef popupRef;

    @Override // com.ixveno.light.adapter.ReplyReplyListAdapter.ReplyLongClickListener
    public final void onLongClick(ReplyBO replyBO) {
        if (replyBO != null) {
            // The popup is stored before it is shown, so any tap in it reads this instance through
            // the reference.
            this.popupRef.element = new ReplyOperatePopupWindow(this.fragment.getHostActivity(), new ReplyCopyClickListener(this, replyBO));
            ReplyOperatePopupWindow replyOperatePopupWindow = (ReplyOperatePopupWindow) this.popupRef.element;
            if (replyOperatePopupWindow != null) {
                // With zero offsets the popup is centered in the window.
                replyOperatePopupWindow.showAtLocation((ConstraintLayout) this.fragment.findViewById(ViewIds.popupwindow_bottom_ll), Gravity.CENTER, 0, 0);
            }
        }
    }

    ReplyLongClickListener(ReplyCommentSvlogDialogFragment replyCommentSvlogDialogFragment, Ref.ObjectRef objectRef) {
        this.fragment = replyCommentSvlogDialogFragment;
        this.popupRef = objectRef;
    }
}
