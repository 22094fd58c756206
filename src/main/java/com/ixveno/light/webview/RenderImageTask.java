/*
 * Inserts an uploaded image into the page by running renderImg with the upload's URL as a
 * single-quoted string argument; ImageUploadListener posts it to the web view after a successful
 * upload.
 */
package com.ixveno.light.webview;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.UploadBean;

final class RenderImageTask implements Runnable {
    final ImageUploadListener uploadListener;
    final UploadBean bean;

    public final void run() {
        X5WebView webView = (X5WebView)this.uploadListener.activity._$_findCachedViewById(ViewIds.webView);
        StringBuilder builder = (new StringBuilder()).append("javascript:renderImg('");
        UploadBean uploadBean = this.bean;
        // A null bean puts the text null between the quotes.
        webView.loadUrl(builder.append(uploadBean != null?uploadBean.getUrl():null).append("')").toString());
    }

    RenderImageTask(ImageUploadListener uploadListener, UploadBean bean) {
        this.uploadListener = uploadListener;
        this.bean = bean;
    }
}
