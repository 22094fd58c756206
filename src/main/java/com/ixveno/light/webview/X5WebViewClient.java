/*
 * Keeps navigation inside the same web view by loading each requested URL into it.
 */
package com.ixveno.light.webview;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class X5WebViewClient extends WebViewClient {
    final X5WebView webView;

    X5WebViewClient(X5WebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the SDK that the load was handled here.
        return true;
    }
}
