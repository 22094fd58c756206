/*
 * Handles the server check run before opening an album, live or Q&A creation from a conversation.
 * On success the reply decides whether to open it as the user's own creation or as someone else's,
 * passing along the mode and label. On error, code 0 shows a local toast and other codes go to the
 * base observer.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.lightlibrary.bean.VerifyAlbumLiveQaBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class VerifyAlbumLiveQaCallback extends BaseObserver<VerifyAlbumLiveQaBean> {

    final P2PConversationActivity activity;
    final int mode;
    final String label;

    VerifyAlbumLiveQaCallback(P2PConversationActivity activity, int mode, String label) {
        this.activity = activity;
        this.mode = mode;
        this.label = label;
    }

    @Override
    public void onSuccess(VerifyAlbumLiveQaBean verifyAlbumLiveQaBean) {
        // Called first on both success and error, so the loading indicator never stays up.
        activity.dismissLoading();
        if (verifyAlbumLiveQaBean.is_myself()) {
            activity.openMyCreation(mode, label);
        } else {
            activity.openOthersCreation(mode, label);
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.dismissLoading();
        if (code == 0) {
            // Shows "Failed to get data" for code 0 only.
            activity.showToast("获取数据失败", false);
        } else {
            super.onError(code, msg);
        }
    }
}
