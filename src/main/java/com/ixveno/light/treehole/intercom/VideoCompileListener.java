/*
 * Callback for compiling a video before it is uploaded. On success it stores the output path in
 * the UploadBean and passes the bean to OssUploader together with the given upload listener, which
 * then receives the upload's progress and result. A compile failure clears the upload state for
 * the media type, and compile progress updates the activity's text, both on the main thread.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.post.upload.diary.VideoCreator;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.upload.callback.UploadListener;
import com.ixveno.lightlibrary.upload2.OssUploader;

class VideoCompileListener implements VideoCreator.VideoCompileCallback {
    final IntercomActivity activity;
    final int mediaType;
    final UploadBean bean;
    final UploadListener uploadListener;

    @Override
    public void onVideoCompileFailed() {
        MainThreadUtils.post(()->{
            activity.viewModel.setUploadState(false, mediaType);
        });
    }

    @Override
    public void onVideoCompileSuccess(String path) {
        // The path has to be on the bean before uploadVideo runs, because the uploader is given
        // only the bean and the listener.
        bean.setFilePath(path);
        OssUploader.getInstance(activity).uploadVideo(bean, uploadListener);
    }

    @Override
    public void onVideoCompileProgress(float progress) {
        MainThreadUtils.post(()->{
            // The cast truncates the float, so 37.9 is shown as 37.
            activity.setProgressText((int) progress);
        });
    }

    VideoCompileListener(IntercomActivity activity, int mediaType, UploadBean bean, UploadListener uploadListener) {
        this.activity = activity;
        this.mediaType = mediaType;
        this.bean = bean;
        this.uploadListener = uploadListener;
    }
}
