/*
 * Receives the server response to a cover submission and settles one upload record in
 * AlbumUploadManager. An error first runs the base observer's handling and then marks the record
 * failed; a success marks it succeeded.
 */
package com.ixveno.light.album.upload;

import com.ixveno.light.album.bean.todo.AlbumUploadBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class CoverSubmitCallback extends BaseObserver<BaseBean> {

    final AlbumUploadBO uploadBO;

    CoverSubmitCallback(AlbumUploadBO uploadBO) {
        this.uploadBO = uploadBO;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        AlbumUploadManager.INSTANCE.markFailed(uploadBO);
    }

    @Override
    public void onSuccess(BaseBean result) {
        AlbumUploadManager.INSTANCE.markSuccess(uploadBO);
    }
}
