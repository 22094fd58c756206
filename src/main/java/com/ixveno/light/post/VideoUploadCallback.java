/*
 * Relays video upload events to the presenter. The uploaded file id goes out through sendStatus,
 * and the main-thread handler stores it as the diary's video id before publishing. Progress and
 * errors are forwarded the same way.
 */
package com.ixveno.light.post;

import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.download.callback.ResultCallback;

class VideoUploadCallback implements ResultCallback<UploadBean> {
    final PostDiaryPresenter presenter;

    VideoUploadCallback(PostDiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UploadBean result) {
        this.presenter.sendStatus(result.getFileId());
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.sendError(throwable);
    }

    @Override
    public void onProgress(int progress) {
        this.presenter.sendProgress(progress);
    }
}
