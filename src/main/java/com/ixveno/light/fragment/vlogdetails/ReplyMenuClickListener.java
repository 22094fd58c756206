/*
 * Click handler for a reply's options dialog. It dispatches on the clicked view id to delete this
 * reply, open the input for answering the parent reply, or report the reply, then always dismisses
 * the options dialog.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

class ReplyMenuClickListener extends NoDoubleClickListener {
    final VlogDetailsFragment fragment;
    final ReplyBO parentReply;
    final StudyDiaryUserBO user;
    final boolean canReply;
    final ReplyBO reply;

    ReplyMenuClickListener(VlogDetailsFragment fragment, ReplyBO parentReply, StudyDiaryUserBO user, boolean canReply, ReplyBO replyBO) {
        this.fragment = fragment;
        this.parentReply = parentReply;
        this.user = user;
        this.canReply = canReply;
        this.reply = replyBO;
    }

    public final void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.delete_tv:
                this.fragment.deleteReply(this.reply);
                break;
            case R.id.reply_tv:
                // Replying works against parentReply, user and canReply, not against the clicked
                // reply itself.
                this.fragment.showReplyInputView(this.parentReply, this.user, this.canReply);
                break;
            case R.id.report_tv:
                // The report dialog is created once and kept on the fragment; type 2 and relate
                // type 1 are set only at creation.
                if (this.fragment.reportDialog == null) {
                    this.fragment.reportDialog = new ReportDlg(this.fragment.getContext());
                    this.fragment.reportDialog.setType(2);
                    this.fragment.reportDialog.setRelateType(1);
                }

                // The relate id is reset on every report click to the current reply's id as a
                // string.
                this.fragment.reportDialog.setRelateID("" + this.reply.getId());
                this.fragment.reportDialog.show();
        }

        // This runs for any clicked id, including ids that match no case.
        this.fragment.replyOptionDialog.dismiss();
    }
}
