/*
 * Handles the result of a delete-reply request. Both outcomes dismiss loading first. On success
 * the reply is removed from the fragment's adapter, either as a top-level item or from a parent's
 * sub-reply list. The diary's reply count is then lowered, the count texts and reply button are
 * refreshed, and the reply's feed id is posted on the event bus. Nothing changes when the fragment
 * has no diaryBO.
 */
package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.NumberFormatUtils;

import java.util.List;

class DeleteReplyCallback extends BaseObserver<BaseBean> {
    final VlogDetailsFragment fragment;
    final ReplyBO reply;

    DeleteReplyCallback(VlogDetailsFragment fragment, ReplyBO reply) {
        this.fragment = fragment;
        this.reply = reply;
    }

    public final void onError(int code, String msg) {
        this.fragment.dismissLoading();
        // Code 0 shows the dedicated delete-failed toast; any other code goes to the base
        // observer's handling.
        if (code == 0) {
            this.fragment.showToast(R.string.del_reply_fail, false);
        } else {
            super.onError(code, msg);
        }

    }

    public void onSuccess(BaseBean t) {
        this.fragment.dismissLoading();
        if (this.fragment.diaryBO != null) {
            // The lookup uses ReplyBO equality against the adapter's top-level items; -1 means the
            // reply is nested or absent.
            int parentPosition = this.fragment.replyAdapter.getData().indexOf(this.reply);
            if (parentPosition == -1) {
                // not a top-level reply: look for it among the sub-replies
                List replies = this.fragment.replyAdapter.getData();
                // Only the first parent holding the reply is changed. If no parent holds it, no
                // count changes, but updateReplyCountText still runs.
                for (int i = 0; i < replies.size(); i++) {
                    ReplyBO parentReply = (ReplyBO) replies.get(i);
                    if (parentReply.getToReplyList() != null && parentReply.getToReplyList().size() > 0) {
                        int subPosition = parentReply.getToReplyList().indexOf(this.reply);
                        if (subPosition != -1) {
                            parentReply.setReplyCount(parentReply.getReplyCount() - 1);
                            StudyDiaryBO diaryBO = this.fragment.diaryBO;
                            diaryBO.setReplyCount(diaryBO.getReplyCount() - 1);
                            // The parent stays in the adapter list, so its index is still valid
                            // after the sub-reply is removed below.
                            int parentPos = this.fragment.replyAdapter.getData().indexOf(parentReply);
                            parentReply.getToReplyList().remove(subPosition);
                            this.fragment.replyAdapter.refreshNotifyItemChanged(parentPos);
                            break;
                        }
                    }
                }

                this.fragment.updateReplyCountText();
            } else {
                // Subtracts one for the reply plus the value getReplyCountAt gives for its
                // position, e.g. count 10 and 3 gives 6.
                int subShiftCount = this.fragment.getReplyCountAt(parentPosition);
                StudyDiaryBO subBO = this.fragment.diaryBO;
                subBO.setReplyCount(subBO.getReplyCount() - 1 - subShiftCount);
                this.fragment.replyAdapter.remove(parentPosition);
                this.fragment.replyAdapter.notifyDataSetChanged();
                this.fragment.updateReplyCountText();
            }

            this.fragment.setCurrentStudyDiaryBO(this.fragment.diaryBO);
            int replyCount = this.fragment.diaryBO.getReplyCount();
            // The button shows the formatted count while it is above zero, and the comment label
            // string at zero or below.
            this.fragment.replyButton.setText(replyCount > 0 ? NumberFormatUtils.formatNum(replyCount) : this.fragment.getActivity().getResources().getString(R.string.diary_comment_text));
            // Broadcasts the deleted reply's feed id through EventBusHelper under event code
            // 2000100.
            EventBusHelper.post(new EventMessage<Long>(2000100, Long.valueOf(this.reply.getFeedID())));
        }
    }
}
