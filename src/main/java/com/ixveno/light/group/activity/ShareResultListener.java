/*
 * Result listener for a Tencent share started from TargetRecordListActivity. Each outcome
 * dismisses the share dialog when one was given. Cancel also hides the activity's loading
 * indicator and error shows a share-failed toast, while completion does nothing further.
 */
package com.ixveno.light.group.activity;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

//分享回调
class ShareResultListener implements IUiListener {
    final TargetRecordListActivity activity;
    final AlertDialog dialog;

    ShareResultListener(TargetRecordListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onCancel() {
        Dialog shareDialog = this.dialog;
        // The dialog may be null, so each callback checks before dismissing it.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        activity.dismissLoading();
    }

    public void onComplete(Object o) {
        Dialog shareDialog = this.dialog;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    public void onError(UiError error) {
        Dialog shareDialog = this.dialog;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        activity.showToast("分享失败", false);
    }
}
