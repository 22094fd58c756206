/*
 * Forwards web page load progress to WebViewActivity's progress bar by posting a ProgressUpdater
 * to the main thread.
 */
package com.ixveno.light.activity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class ProgressChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    ProgressChromeClient(WebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // The bar is updated only inside the posted runnable; this callback itself never touches
        // the view.
        MainThreadUtils.post(new ProgressUpdater(this, i));
        super.onProgressChanged(webView, i);
    }
}
