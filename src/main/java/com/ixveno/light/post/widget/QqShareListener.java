/*
 * Receives the QQ SDK's complete, error and cancel callbacks for a share started from
 * ShareDialogManager, whose instance it keeps; the manager creates one in initShareApis.
 */
package com.ixveno.light.post.widget;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final ShareDialogManager shareManager;
    QqShareListener(ShareDialogManager shareDialogManager){
        shareManager = shareDialogManager;
    }
    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
