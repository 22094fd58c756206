/*
 * Forwards a page's JS bridge request to open a URL straight to the owning web view activity's
 * openWebPage.
 */
package com.ixveno.light.activity;

import com.ixveno.light.webview.JsBridge;

class CommonWebViewGotoWebListener implements JsBridge.GotoWebHandler {
    final CommonWebViewActivity activity;

    CommonWebViewGotoWebListener(final CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotoWeb(String url) {
        this.activity.openWebPage(url);
    }
}
