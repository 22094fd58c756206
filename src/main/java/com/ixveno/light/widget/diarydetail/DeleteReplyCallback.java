/*
 * Applies the server's answer to a reply-deletion request to the local reply list and the diary's
 * counts. On success it looks for the deleted reply among the adapter's top-level replies, and if
 * it is not there, inside each top-level reply's nested list. It then adjusts the counts,
 * refreshes the adapter and the empty state, and hands the updated diary to the host activity when
 * that activity is a DiaryDetailsActivity. It also posts an event. The loading indicator is
 * dismissed first on both success and error.
 */
package com.ixveno.light.widget.diarydetail;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.List;

class DeleteReplyCallback extends BaseObserver<BaseBean> {

    /**
     * The reply the delete request targeted; indexOf matches it against adapter data using equals.
     */
    final ReplyBO reply;

    final ReplyListView replyListView;

    DeleteReplyCallback(ReplyListView replyListView, ReplyBO reply) {
        this.replyListView = replyListView;
        this.reply = reply;
    }

    @Override
    public void onError(int code, String message) {
        replyListView.hostActivity.dismissLoading();
        // Error code 0 shows a local failure toast; any other code goes to the base observer's
        // handling.
        if (code == 0) {
            replyListView.showToast(R.string.del_reply_fail, false);
        } else {
            super.onError(code, message);
        }
    }

    @Override
    public void onSuccess(BaseBean bean) {
        replyListView.hostActivity.dismissLoading();
        // With no diary loaded, nothing is updated and no event is posted.
        if (replyListView.studyDiary != null) {
            int mPositon = replyListView.replyAdapter.getData().indexOf(reply);
            if (mPositon == -1) {
                // not a top-level reply: look for it among the nested replies
                List<ReplyBO> replyBOS = replyListView.replyAdapter.getData();
                for (int i = 0; i < replyBOS.size(); i++) {
                    ReplyBO bo = replyBOS.get(i);
                    if (bo.getToReplyList() != null && bo.getToReplyList().size() > 0) {
                        if (bo.getToReplyList().indexOf(reply) != -1) {
                            // A nested reply lowers both its parent's count and the diary's count
                            // by one.
                            bo.setReplyCount(bo.getReplyCount() - 1);
                            replyListView.studyDiary.setReplyCount(replyListView.studyDiary.getReplyCount() - 1);
                            int k = replyListView.replyAdapter.getData().indexOf(bo);
                            bo.getToReplyList().remove(reply);
                            replyListView.replyAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                // The empty state is refreshed even when the reply was found in no nested list.
                replyListView.updateEmptyState();
            } else {
                // Removing a top-level reply also drops its nested replies from the diary total,
                // and this is computed before the item is removed. For example, a diary count of
                // 10 with 3 from getReplyCountAt gives 10 - 1 - 3 = 6.
                int replyCount = replyListView.studyDiary.getReplyCount() - 1 - replyListView.getReplyCountAt(mPositon);
                replyListView.studyDiary.setReplyCount(replyCount);
                replyListView.replyAdapter.remove(mPositon);
                replyListView.replyAdapter.notifyDataSetChanged();
                replyListView.updateEmptyState();
            }
            if (replyListView.hostActivity instanceof DiaryDetailsActivity) {
                ((DiaryDetailsActivity) replyListView.hostActivity).setCurrentStudyDiaryBO(replyListView.studyDiary);
            }
            // The event carries code 2000100 and the deleted reply's feed ID.
            EventBusHelper.post(new EventMessage<Long>(2000100, reply.getFeedID()));
        }
    }


}
