/*
 * Acts on the option chosen in a reply's option dialog: delete, reply and report work on the
 * captured reply, while share fetches the whole diary and forwards it through
 * StudyDiaryForwardCallback. After delete, reply, report, a sent share request or any other view
 * id, the option dialog is dismissed.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

class ReplyOptionClickListener extends NoDoubleClickListener {
    final ReplyMoreClickListener owner;
    final ReplyBO reply;

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.delete_tv:
                this.owner.activity.deleteReply(this.reply);
                break;
            case R.id.reply_tv:
                this.owner.activity.showReplyInputView(this.reply);
                break;
            case R.id.report_tv:
                int reportedUserID = this.reply.getAuthor().getId();
                long replyId = this.reply.getId();
                // The report dialog is created once with fixed type and relate type, then reused;
                // only the reported user and the reply id change per report.
                if (this.owner.activity.reportDlg == null) {
                    this.owner.activity.reportDlg = new ReportDlg(this.owner.activity);
                    this.owner.activity.reportDlg.setType(2);
                    this.owner.activity.reportDlg.setRelateType(1);
                }
                this.owner.activity.reportDlg.setReportedUserID(reportedUserID);
                // The relate id is passed as text, so reply id 42 becomes "42".
                this.owner.activity.reportDlg.setRelateID("" + replyId);
                this.owner.activity.reportDlg.show();
                break;
            case R.id.share_tv:
                // Without a network the share ends with a toast and the option dialog stays open,
                // since the method returns before the dismiss.
                if (SystemUtils.isNetworkAvailable()) {
                    // Loading is shown here and hidden by StudyDiaryForwardCallback on success or
                    // error.
                    this.owner.activity.showLoading();
                    StudyDiaryRequest.obtain().getStudyDiary(this.owner.activity.diaryId, new StudyDiaryForwardCallback(this));
                    break;
                } else {
                    this.owner.activity.showToast(R.string.err_network_not_available, false);
                }
                return;
        }
        this.owner.activity.optionDialog.dismiss();
    }

    ReplyOptionClickListener(ReplyMoreClickListener replyMoreClickListener, ReplyBO replyBO) {
        this.owner = replyMoreClickListener;
        this.reply = replyBO;
    }
}
