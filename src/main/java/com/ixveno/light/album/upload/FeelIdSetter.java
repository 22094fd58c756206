/*
 * A one-argument function that stores the feel id from a finished upload on the record and then
 * asks AlbumUploadManager to post the audio. The Object overload unboxes a Number and returns
 * Unit.
 */
package com.ixveno.light.album.upload;

import com.ixveno.light.album.bean.todo.AlbumUploadBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FeelIdSetter extends Lambda implements Function1 {
    final AlbumUploadBO uploadBO;

    FeelIdSetter(AlbumUploadBO uploadBO) {
        super(1);
        this.uploadBO = uploadBO;
    }

    public final void invoke(int feelId) {
        uploadBO.setFeelId(feelId);
        AlbumUploadManager.INSTANCE.postAudioToService(uploadBO);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
