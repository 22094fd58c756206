/*
 * Handles the user lookup started by WebViewBridge.enterChat. When the reply has user info, it
 * sets the requested accid on it and opens a peer-to-peer conversation from the application
 * context. A reply without user info opens nothing.
 */
package com.ixveno.light.activity;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.ixveno.light.msg.activity.P2PConversationActivity;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserAccidSubscriber extends BaseObserver<UserBean> {
    final WebViewBridge bridge;
    final String accid;

    UserAccidSubscriber(WebViewBridge bridge, String accid) {
        this.bridge = bridge;
        this.accid = accid;
    }

    @Override
    public void onSuccess(UserBean bean) {
        UserBean.UserBO userInfo = bean.getUserInfo();
        if (userInfo != null) {
            // The accid that was asked for is written onto the user info before the conversation
            // starts.
            userInfo.setAccid(accid);
            P2PConversationActivity.start(userInfo, BaseApplication.app, NimUIKitImpl.getCommonP2PSessionCustomization(), null);
        }
    }
}
