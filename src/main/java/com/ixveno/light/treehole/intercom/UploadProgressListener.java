/*
 * Upload listener for one media file sent from IntercomActivity. Progress and failure are posted
 * to the main thread before they touch the activity's views. Success at once asks the activity to
 * send the upload notice with the file id, the constructor's values and an UploadCallbackAdapter
 * for the result.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.upload.callback.UploadListener;

class UploadProgressListener implements UploadListener {
    final IntercomActivity activity;
    final int mediaType;
    final int channelType;
    final int userId;
    final long duration;

    @Override
    public void onProgress(long prog, final int progress) {
        int i = progress;
        // for media type 3 the upload fills the range from 20 to 100
        if (mediaType == 3) {
            // Example: progress 0 gives 20, 50 gives 50 * 0.8 + 20 = 60, and 100 gives 100; the
            // int cast drops any fraction.
            i = (int) (progress * 0.8 + 20.0);
        }

        // The lambda below needs an effectively final value, so the adjusted progress is copied
        // here.
        final int value = i;
        MainThreadUtils.post(()->{
            activity.setProgressText(value);
        });

    }

    @Override
    public void uploadFail(UploadBean bean) {
        MainThreadUtils.post(()-> {
            activity.viewModel.setUploadState(false, mediaType);
            activity.indicatorView.setText("上传失败");
            AnimationUtils2.fadeOut(activity.indicatorView, 1000L, true);
        });
    }

    @Override
    public void uploadSuccess(UploadBean bean) {
        // The long duration is cast to int here, and the UploadCallbackAdapter reports the notice
        // result back through this listener's activity.
        activity.requestUploadNotice(bean.getFileId(), mediaType, channelType, userId, (int) duration, new UploadCallbackAdapter(this));
    }

    UploadProgressListener(IntercomActivity activity, int mediaType, int channelType, int userId, long duration) {
        this.activity = activity;
        this.mediaType = mediaType;
        this.channelType = channelType;
        this.userId = userId;
        this.duration = duration;
    }
}
