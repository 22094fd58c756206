/*
 * When the dialog is cancelled, closes it and disposes of the request that
 * ReplaceBindPhone3Observer stored in disposable on subscription, so the request's reply no longer
 * reaches the observer.
 */
package com.ixveno.light.activity;

import android.content.DialogInterface;

// 对话框取消监听器: 取消时终止请求
class ReplaceBindPhone3CancelListener implements DialogInterface.OnCancelListener {
    final ReplaceBindPhone3Activity activity;

    ReplaceBindPhone3CancelListener(ReplaceBindPhone3Activity replaceBindPhone3Activity) {
        this.activity = replaceBindPhone3Activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Does nothing when no request has subscribed yet or it is already disposed.
        if (this.activity.disposable != null && !this.activity.disposable.isDisposed()) {
            this.activity.disposable.dispose();
        }
    }
}
