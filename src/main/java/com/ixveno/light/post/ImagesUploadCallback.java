/*
 * Relays multi-image upload events to the presenter, which posts each as a handler message so that
 * uploaded ids, progress and errors reach the view on the main thread.
 */
package com.ixveno.light.post;

import com.ixveno.lightlibrary.upload.callback.FileListCallback;

import java.util.List;

class ImagesUploadCallback implements FileListCallback {
    final PostDiaryPresenter presenter;

    ImagesUploadCallback(PostDiaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Integer> result) {
        this.presenter.sendUploadedIds(result);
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
