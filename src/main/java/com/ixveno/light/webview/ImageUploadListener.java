/*
 * Handles image upload results for the activity: progress is ignored, failure hides the loading
 * indicator and shows a failure toast, and success hides it before inserting the image into the
 * page.
 */
package com.ixveno.light.webview;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.UploadBean;

public final class ImageUploadListener implements com.ixveno.lightlibrary.upload.callback.UploadListener {
    final X5WebViewActivity activity;

    public void onProgress(long progress, int speed) {
    }

    public void uploadFail(UploadBean bean) {
        activity.dismissLoading();
        activity.showToast("文件上传失败", false);
    }

    public void uploadSuccess(UploadBean bean) {
        // Posting to the web view queues the JavaScript call on that view's UI thread.
        activity.dismissLoading();
        ((X5WebView)activity._$_findCachedViewById(ViewIds.webView)).post(new RenderImageTask(this, bean));
    }

    ImageUploadListener(X5WebViewActivity activity) {
        super();
        this.activity = activity;
    }
}
