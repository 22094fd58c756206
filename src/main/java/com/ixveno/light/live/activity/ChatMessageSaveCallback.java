/*
 * Receives the server's reply after a sent SpLive chat message is saved, and discards it on
 * success.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ChatMessageSaveCallback extends BaseObserver<BaseBean> {
    final SpChatMessageSendCallback parent;

    ChatMessageSaveCallback(SpChatMessageSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
