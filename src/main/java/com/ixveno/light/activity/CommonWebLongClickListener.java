/*
 * Reacts to long presses on CommonWebViewActivity's web view. When the hit test reports type 5 or
 * 8, its extra becomes qrCodeUrl. An http(s) address is passed to parseQRcodeBitmap, while a
 * base64 value opens a SaveImagePopupWindow wired to the activity's toolbarListener.
 */
package com.ixveno.light.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class CommonWebLongClickListener implements View.OnLongClickListener {
    final CommonWebViewActivity activity;

    CommonWebLongClickListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView.HitTestResult hitTestResult = this.activity.webView.getHitTestResult();
        if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
            // Written before the emptiness check, so an empty extra still replaces the previous
            // value.
            this.activity.qrCodeUrl = hitTestResult.getExtra();
            if (!TextUtils.isEmpty(this.activity.qrCodeUrl)) {
                // The http prefix also matches https addresses.
                if (this.activity.qrCodeUrl.startsWith("http") || this.activity.qrCodeUrl.startsWith("https")) {
                    CommonWebViewActivity commonWebViewActivity = this.activity;
                    commonWebViewActivity.parseQRcodeBitmap(commonWebViewActivity.qrCodeUrl);
                    return true;
                } else if (this.activity.qrCodeUrl.toLowerCase().contains("base64")) {
                    this.activity.photoPopup = new SaveImagePopupWindow(this.activity, this.activity.toolbarListener, false);
                    // The popup is centred in the parent view.
                    this.activity.photoPopup.showAtLocation(this.activity.parentView, Gravity.CENTER, 0, 0);
                }
            }
        }
        // Only the http(s) branch marks the press as consumed; every other path, the popup one
        // included, returns false.
        return false;
    }
}
