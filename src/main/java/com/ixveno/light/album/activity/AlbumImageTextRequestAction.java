/*
 * Zero-argument Kotlin callback that asks the captured AlbumImageTextActivity to request its data
 * again.
 */
package com.ixveno.light.album.activity;

import kotlin.jvm.functions.Function0;

final class AlbumImageTextRequestAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final AlbumImageTextActivity activity;

    @Override
    public Object invoke() {
        invokeRequest();
        // Unit is returned because Function0 must yield a value.
        return kotlin.Unit.INSTANCE;
    }


    public final void invokeRequest() {
        activity.requestData();
    }

    AlbumImageTextRequestAction(AlbumImageTextActivity receiver) {
        super(0);
        this.activity = receiver;
    }
}
