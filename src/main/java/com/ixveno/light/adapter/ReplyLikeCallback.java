/*
 * On a successful call, marks the item's feed as not liked and posts an event message carrying the
 * list position.
 */
package com.ixveno.light.adapter;

import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplyLikeCallback extends BaseObserver<BaseBean> {
    final DynamicClickListener listener;
    final DynamicItemBO item;
    final int position;

    ReplyLikeCallback(DynamicClickListener _listener, DynamicItemBO _item, int _position) {
        listener = _listener;
        item = _item;
        position = _position;
    }

    @Override
    public void onSuccess(BaseBean data) {
        item.getFeed().setLike(false);
        // The position is carried in the event so receivers can tell which list entry changed.
        EventBusHelper.post(new EventMessage<>(200002, position));
    }
}
