/*
 * Shows an in-progress upload: it sets the progress bar, writes the uploading message after the
 * view's type and hides retry, undoing what UploadFailedRunnable shows. It touches views, so it
 * must run on the UI thread.
 */
package com.ixveno.light.post.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class UploadProgressRunnable implements Runnable {
    final DiaryUploadView uploadView;
    final long progress;

    public final void run() {
        ProgressBar progressBar = (ProgressBar) this.uploadView._$_findCachedViewById(ViewIds.progress_bar);
        // The long is narrowed to int, which keeps only its low 32 bits; values within int range
        // pass unchanged.
        progressBar.setProgress((int) progress);
        TextView textView = (TextView) this.uploadView._$_findCachedViewById(ViewIds.tv_upload_state);
        textView.setText(this.uploadView.getType() + "上传中，请勿离开猩猩点灯");
        textView = (TextView) this.uploadView._$_findCachedViewById(ViewIds.tv_retry);
        textView.setVisibility(View.GONE);
    }

    UploadProgressRunnable(DiaryUploadView uploadView, long progress) {
        this.uploadView = uploadView;
        this.progress = progress;
    }
}
