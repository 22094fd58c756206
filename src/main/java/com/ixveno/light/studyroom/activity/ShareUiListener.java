/*
 * Tencent share listener. Completion shows the share-success toast, an error shows the share-fail
 * toast, and a cancel shows nothing.
 */
package com.ixveno.light.studyroom.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.ixveno.light.R;

class ShareUiListener implements IUiListener {
    final LiveRoomPresenter owner;

    ShareUiListener(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object o) {
        // The callback's object argument is ignored; every completion gives the same toast.
        owner.activity.showToast(R.string.share_success, true);
    }

    @Override
    public void onError(UiError uiError) {
        owner.activity.showToast(R.string.share_fail, false);
    }

    @Override
    public void onCancel() {
    }
}
