/*
 * Finishes a successful upload: it hands the results to the view's MultiUploadCallback when one is
 * set, then hides the upload view and unregisters it from PostUploadManager. The callback runs
 * before the view is hidden.
 */
package com.ixveno.light.post.widget;

import android.view.View;

import java.util.List;

import com.ixveno.light.post.upload.diary.PostUploadManager;
import com.ixveno.lightlibrary.upload.callback.MultiUploadCallback;

final class UploadSuccessRunnable implements Runnable {
    public final void run() {
        MultiUploadCallback callback = this.uploadView.getCallback();
        if (callback != null) {
            callback.onSuccess(this.results);
        }

        this.uploadView.setVisibility(View.GONE);
        PostUploadManager.INSTANCE.unRegister(this.uploadView);
    }

    final DiaryUploadView uploadView;
    final List results;

    UploadSuccessRunnable(DiaryUploadView uploadView, List results) {
        this.uploadView = uploadView;
        this.results = results;
    }
}
