/*
 * Handles one page of nested replies for the reply thread screen. Whether or not the request
 * succeeds, it dismisses loading and completes the adapter's current load-more first. fromId tells
 * the pages apart: 0 is a first page, which replaces the adapter data, and any other value appends
 * to it.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.ReplyListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplyListCallback extends BaseObserver<ReplyListBean> {

    final ReplyReplyListActivity activity;
    /**
     * The cursor the request was made from; 0 marks a fresh load.
     */
    final long fromId;

    ReplyListCallback(ReplyReplyListActivity activity, long fromId) {
        this.activity = activity;
        this.fromId = fromId;
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        if (activity.adapter != null) {
            activity.adapter.loadMoreComplete();
        }
        if (code == 0) {
            activity.showToast(R.string.error_query_data_fail, false);
        } else {
            super.onError(code, message);
        }
    }

    @Override
    public void onSuccess(ReplyListBean replyListBean) {
        activity.dismissLoading();
        if (activity.adapter != null) {
            activity.adapter.loadMoreComplete();
        }
        activity.bottomLayout.setVisibility(View.VISIBLE);
        activity.sortType = replyListBean.getSortType();
        // A null or empty list leaves the adapter as it was, even for a first page, so earlier
        // items stay on screen.
        if (replyListBean.getReplyList() != null && replyListBean.getReplyList().size() > 0) {
            if (fromId == 0) {
                activity.adapter.setNewData(replyListBean.getReplyList());
            } else {
                activity.adapter.addData(replyListBean.getReplyList());
            }
        }
        // isLoadEnd is taken from each response, and loadMoreEnd(false) is called only when it is
        // true.
        activity.isLoadEnd = replyListBean.isEnd();
        if (activity.isLoadEnd) {
            activity.adapter.loadMoreEnd(false);
        }
    }
}
