/*
 * Receives the result of a request to cancel the like on one item in the dynamics list. On success
 * it clears the item's like flag and posts event code 200002 with the item's list position. On
 * failure it shows a toast for code 0 and passes any other code to BaseObserver.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

/**
 * Async callback for canceling a like on a dynamic item.
 */
class CancelLikeCallback extends BaseObserver<BaseBean> {
    final DiaryDetailsActivity activity;
    final DynamicItemBO item;
    /**
     * The adapter position of the item, sent unchanged as the payload of the posted event.
     */
    final int position;

    CancelLikeCallback(DiaryDetailsActivity activity, DynamicItemBO item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onError(int code, String msg) {
        // Code 0 gets a local toast. Every other code falls through to the base observer's own
        // error handling.
        if (code == 0) {
            activity.showToast("取消点赞失败", false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        item.getFeed().setLike(false);
        EventBusHelper.post(new EventMessage<>(200002, position));
    }
}
