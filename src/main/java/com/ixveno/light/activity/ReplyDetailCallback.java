/*
 * Receives the detail of one reply and fills the reply thread screen's header: the input hint with
 * the author's nickname, the like animation state, the like count and the title with the reply
 * count. On success it records diaryId, replyId and replyCount, then requests the first page of
 * nested replies with getReplyReplyList(0). The list load therefore always starts after the detail
 * has loaded. On error it stops the refresh and marks load-more as failed.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.ReplyDetailBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;

class ReplyDetailCallback extends BaseObserver<ReplyDetailBean> {

    final ReplyReplyListActivity activity;

    ReplyDetailCallback(ReplyReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.stopRefresh();
        activity.adapter.loadMoreFail();
        // Code 0 gets a generic query-failed toast without the base handler. Any other code goes
        // to the base handler first, and 402 also closes the screen.
        if (code == 0) {
            activity.showToast(R.string.error_query_data_fail, false);
        } else {
            super.onError(code, message);
            if (code == 402) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSuccess(ReplyDetailBean replyDetailBean) {
        activity.stopRefresh();
        activity.reply = replyDetailBean.getReply();
        // A response without a reply stops here with load-more failed, so no fields are set and no
        // list request is sent.
        if (activity.reply == null) {
            activity.adapter.loadMoreFail();
            return;
        }
        activity.inputText.setText("回复" + activity.reply.getAuthor().nickname + ":");
        activity.likeAnimationHelper.initLotView(activity.reply.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);
        // A zero count only hides the label; its text is still set below.
        if (activity.reply.getLikeCount() == 0) {
            activity.likeCountText.setVisibility(View.GONE);
        } else {
            activity.likeCountText.setVisibility(View.VISIBLE);
        }
        // Counts above 1000 are formatted by formatAmount with 1000 as the unit and placed in
        // str_reply_like_count. A count of exactly 1000 or less is shown as the plain number.
        if (activity.reply.getLikeCount() > 1000) {
            activity.likeCountText.setText(activity.getString(R.string.str_reply_like_count, NumberFormatUtils.formatAmount(activity.reply.getLikeCount(), 1000L)));
        } else {
            activity.likeCountText.setText(activity.reply.getLikeCount() + "");
        }
        if (activity.reply != null) {
            // updateViews and getReplyReplyList run only after diaryId, replyId and replyCount
            // have been taken from this reply.
            activity.diaryId = activity.reply.getFeedID();
            activity.replyId = activity.reply.getId();
            activity.replyCount = activity.reply.getReplyCount();
            activity.titleText.setText("回复(" + activity.replyCount + ")");
            activity.updateViews();
            activity.getReplyReplyList(0);
        } else {
            activity.adapter.loadMoreFail();
        }
    }
}
