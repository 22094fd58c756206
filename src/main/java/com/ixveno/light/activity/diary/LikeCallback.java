/*
 * Receives the result of a like request for one item in the dynamics list sent by
 * LikeDynamicHandler. On success it sets the item's like flag and posts event code 200001 with the
 * item's position. On failure it shows a toast for code 0 and passes other codes to BaseObserver.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

/**
 * Async callback for liking a dynamic item.
 */
class LikeCallback extends BaseObserver<BaseBean> {
    final LikeDynamicHandler parent;

    LikeCallback(LikeDynamicHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onError(int code, String msg) {
        // Only code 0 gets the local toast, through the activity held by the parent handler. Other
        // codes go to the base observer.
        if (code == 0) {
            parent.activity.showToast("点赞失败", false);
        } else {
            super.onError(code, msg);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The item and position come from the parent handler, so the update targets the row that
        // was tapped.
        parent.item.getFeed().setLike(true);
        EventBusHelper.post(new EventMessage<>(200001, parent.position));
    }
}
