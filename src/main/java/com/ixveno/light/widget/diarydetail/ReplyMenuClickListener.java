/*
 * Handles the reply options dialog: reply opens the input view, report opens a report dialog for
 * the target reply, and delete starts removing the target reply. The options dialog is dismissed
 * after any click, whichever item it was.
 */
package com.ixveno.light.widget.diarydetail;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

class ReplyMenuClickListener extends NoDoubleClickListener {

    final ReplyListView replyListView;

    /**
     * reply, diaryUser and replyFlag feed the reply input, while targetReply is what report and
     * delete act on.
     */
    final ReplyBO reply;

    final StudyDiaryUserBO diaryUser;

    final boolean replyFlag;

    final ReplyBO targetReply;

    ReplyMenuClickListener(ReplyListView replyListView, ReplyBO reply, StudyDiaryUserBO diaryUser, boolean replyFlag, ReplyBO targetReply) {
        this.replyListView = replyListView;
        this.reply = reply;
        this.diaryUser = diaryUser;
        this.replyFlag = replyFlag;

        this.targetReply = targetReply;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.reply_tv:
                replyListView.showReplyInputView(reply, diaryUser, replyFlag);
                break;
            case R.id.report_tv:
                // The report dialog is created once and reused. Its type and relate type are set
                // only at creation, while the relate ID is set on every show.
                if (replyListView.reportDialog == null) {
                    replyListView.reportDialog = new ReportDlg(replyListView.fragmentActivity);
                    replyListView.reportDialog.setType(2);
                    replyListView.reportDialog.setRelateType(1);
                }
                replyListView.reportDialog.setRelateID("" + targetReply.getId());
                replyListView.reportDialog.show();
                break;
            case R.id.delete_tv:
                replyListView.deleteReply(targetReply);
                break;
        }
        replyListView.replyOptionDialog.dismiss();
    }

}
