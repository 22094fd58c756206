/*
 * Switches the upload bar to its failed state: the state text becomes the view's type followed by
 * a fixed failure message, and the retry button appears. It touches views, so it must run on the
 * UI thread.
 */
package com.ixveno.light.post.widget;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class UploadFailedRunnable implements Runnable {
    public final void run() {
        TextView textView = (TextView) this.uploadView._$_findCachedViewById(ViewIds.tv_upload_state);
        textView.setText(this.uploadView.getType() + "上传失败，");
        textView = (TextView) this.uploadView._$_findCachedViewById(ViewIds.tv_retry);
        textView.setVisibility(View.VISIBLE);
    }

    final DiaryUploadView uploadView;

    UploadFailedRunnable(DiaryUploadView uploadView) {
        this.uploadView = uploadView;
    }
}
