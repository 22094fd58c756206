/*
 * Handles clicks in the option dialog of one reply, choosing an action by the clicked view's id.
 * Delete and reply go to the fragment held by the ReplyMoreClickListener owner, report opens a
 * report dialog, and share fetches the study diary; afterwards the fragment's option dialog is
 * dismissed. The report dialog is built once and cached on the fragment, so later reports reuse it
 * with the new reply's author and id.
 */
package com.ixveno.light.widget.reply;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyOptionClickListener extends NoDoubleClickListener {
    final ReplyMoreClickListener owner;
    final ReplyBO reply;

    ReplyOptionClickListener(ReplyMoreClickListener owner, ReplyBO reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.delete_tv:
                this.owner.fragment.deleteReply(reply);
                break;
            case R.id.reply_tv:
                this.owner.fragment.replyTo(reply);
                break;
            case R.id.report_tv: {
                // Type 2 and relate type 1 are set only when the dialog is first built. The
                // reported user and relate id below are set on every click, so a cached dialog
                // always targets the current reply.
                if (this.owner.fragment.reportDlg == null) {
                    this.owner.fragment.reportDlg = new ReportDlg(this.owner.fragment.getContext());
                    ReportDlg dlg = this.owner.fragment.reportDlg;
                    if (dlg != null) {
                        dlg.setType(2);
                    }

                    ReportDlg relateDlg = this.owner.fragment.reportDlg;
                    if (relateDlg != null) {
                        relateDlg.setRelateType(1);
                    }
                }

                ReportDlg showDlg = this.owner.fragment.reportDlg;
                if (showDlg != null) {
                    showDlg.setReportedUserID(reply.getAuthor().id);
                }

                showDlg = this.owner.fragment.reportDlg;
                if (showDlg != null) {
                    showDlg.setRelateID(String.valueOf(reply.getId()));
                }

                showDlg = this.owner.fragment.reportDlg;
                if (showDlg != null) {
                    showDlg.show();
                }
                break;
            }
            case R.id.share_tv:
                // Without a network a toast is shown and the method returns early, so the option
                // dialog stays open.
                if (!SystemUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(this.owner.fragment.getContext(), R.string.err_network_not_available, false);
                    return;
                }

                // The diary for the fragment's feed id is requested, and the result is handled by
                // StudyDiaryInfoCallback.
                StudyDiaryRequest.obtain().getStudyDiary(this.owner.fragment.getFeedId(), new StudyDiaryInfoCallback());
        }

        // Reached after every case except the offline share, including ids that match no case.
        DialogFragment replyOptionDialog = this.owner.fragment.getReplyOptionDialog();
        if (replyOptionDialog != null) {
            replyOptionDialog.dismiss();
        }
    }
}
