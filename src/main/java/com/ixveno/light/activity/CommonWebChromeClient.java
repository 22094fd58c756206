/*
 * Forwards the web view's loading progress and page title to CommonWebViewActivity on the main
 * thread, through ProgressUpdateRunnable and SetTitleRunnable.
 */
package com.ixveno.light.activity;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class CommonWebChromeClient extends WebChromeClient {
    final CommonWebViewActivity activity;

    CommonWebChromeClient(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // Every progress value, 0 included, is posted, and the runnable is queued before super
        // runs.
        MainThreadUtils.post(new ProgressUpdateRunnable(this, progress));
        super.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // Empty or null titles are dropped, so the title already shown stays.
        if (!TextUtils.isEmpty(title)) {
            MainThreadUtils.runOnMainThread(new SetTitleRunnable(this, title));
        }
    }
}
