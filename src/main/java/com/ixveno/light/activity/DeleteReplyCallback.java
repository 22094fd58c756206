/*
 * Receives the result of a reply-delete request for ReplyReplyListActivity, and both outcomes
 * first dismiss the loading indicator. On success, the deleted reply is removed from the adapter,
 * and the parent's reply count is lowered and shown in the title. On error code 0, a
 * delete-failure toast appears; any other code goes to BaseObserver's default handling.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class DeleteReplyCallback extends BaseObserver<BaseBean> {
    final ReplyBO reply;
    final ReplyReplyListActivity activity;

    DeleteReplyCallback(final ReplyReplyListActivity activity, final ReplyBO reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onError(int code, String msg) {
        this.activity.dismissLoading();
        if (code == 0) {
            this.activity.showToast(this.activity.getResources().getString(R.string.del_reply_fail), false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(BaseBean data) {
        this.activity.dismissLoading();
        // activity.reply is the parent whose count changes, while this.reply is the deleted item
        // looked up in the adapter. If that item is no longer in the list, the count and title
        // stay as they are. For example, a count of 5 becomes 4 and the title reads 回复(4).
        if (this.activity.reply != null) {
            int position = this.activity.adapter.getData().indexOf(this.reply);
            if (position != -1) {
                this.activity.replyCount = this.activity.reply.getReplyCount() - 1;
                this.activity.reply.setReplyCount(this.activity.replyCount);
                this.activity.titleText.setText("回复(" + activity.replyCount + ")");
                this.activity.adapter.remove(position);
            }
        }
    }
}
