/*
 * A zero-argument function that picks how one video record is submitted. A non-zero feel id skips
 * the file upload: progress is set straight to 100 and postVideo2Service runs at once. A zero feel
 * id first sends the file through post2Oss.
 */
package com.ixveno.light.album.upload;

import com.ixveno.light.album.bean.todo.AlbumUploadBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UploadDispatchAction extends Lambda implements Function0 {
    final AlbumUploadBO uploadBO;

    UploadDispatchAction(AlbumUploadBO uploadBO) {
        super(0);
        this.uploadBO = uploadBO;
    }

    public final void dispatch() {
        if (uploadBO.getFeelId() != 0) {
            AlbumUploadManager.INSTANCE.setProgress(uploadBO, 100);
            AlbumUploadManager.INSTANCE.postVideo2Service(uploadBO);
        } else {
            // PostVideoAction reads uploadBO through this instance, so the feel id it receives
            // lands on the same record.
            AlbumUploadManager.INSTANCE.post2Oss(uploadBO, new PostVideoAction(this));
        }
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
