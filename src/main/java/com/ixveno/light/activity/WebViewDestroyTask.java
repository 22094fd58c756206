/*
 * Run after a delay from CommonWebViewActivity.onDestroy; it destroys the web view and then clears
 * the activity's reference to it.
 */
package com.ixveno.light.activity;

class WebViewDestroyTask implements Runnable {
    final CommonWebViewActivity activity;

    WebViewDestroyTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.destroy();
        this.activity.webView = null;
    }
}
