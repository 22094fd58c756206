/*
 * Continuation that UploadDispatchAction passes to post2Oss. It stores the returned feel id on the
 * dispatcher's record and then posts the video to the service; the Object overload unboxes a
 * Number and returns Unit.
 */
package com.ixveno.light.album.upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PostVideoAction extends Lambda implements Function1 {
    final UploadDispatchAction dispatchAction;

    PostVideoAction(UploadDispatchAction dispatchAction) {
        super(1);
        this.dispatchAction = dispatchAction;
    }

    public final void invoke(int feelId) {
        dispatchAction.uploadBO.setFeelId(feelId);
        AlbumUploadManager.INSTANCE.postVideo2Service(dispatchAction.uploadBO);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
