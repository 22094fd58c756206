/*
 * Handles the JS bridge request to open QQ. If the QQ client is available, it starts a view intent
 * built from the given account string; otherwise it shows a toast saying QQ is not installed.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.net.Uri;

import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.BaseApplication;

class CommonWebViewOpenQqListener implements JsBridge.OpenQQHandler {
    final CommonWebViewActivity activity;

    CommonWebViewOpenQqListener(final CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openQQ(String account) {
        // Any exception here is caught and dropped, for example one from starting an intent that
        // no activity handles.
        try {
            if (BaseApplication.app.isQQClientAvailable(BaseApplication.app)) {
                Uri uri = Uri.parse(account);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.activity.startActivity(intent);
            } else {
                this.activity.showToast("未安装QQ", false);
            }
        } catch (Exception e) {
        }
    }
}
