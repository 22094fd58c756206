/*
 * Long-press handler for the web view. It stores the hit test's extra text on the activity, sends
 * link text to QR decoding and consumes the press, and for base64 data text shows the save-image
 * popup at the page center.
 */
package com.ixveno.light.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class WebViewLongClickListener implements View.OnLongClickListener {
    final WebViewActivity activity;

    WebViewLongClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {

        activity.hitText = activity.webView.getHitTestResult().getExtra();
        if (!TextUtils.isEmpty(activity.hitText)) {
            // Text beginning with http is treated as an image address to scan for a QR code;
            // returning true stops further long-press handling.
            if (activity.hitText.startsWith("http") || activity.hitText.startsWith("https")) {
                //点击的是链接

                activity.parseQRcodeBitmap(activity.hitText);
                return true;
            }
            if (activity.hitText.toLowerCase().contains("base64")) {
                activity.qrPopup = new SaveImagePopupWindow(activity, activity.popupListener, false);
                activity.qrPopup.showAtLocation(activity.webParent, Gravity.CENTER, 0, 0);
            }
        }
        // False is returned for every other case, including after the popup is shown, so the web
        // view's own long-press handling still runs.
        return false;

    }
}
