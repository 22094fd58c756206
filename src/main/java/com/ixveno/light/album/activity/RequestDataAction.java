/*
 * Wraps AlbumVideoActivity.requestData as a zero-argument Kotlin function, so it can be passed
 * wherever a Function0 is expected. Each invoke starts a new request and returns Unit.
 */
package com.ixveno.light.album.activity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RequestDataAction extends Lambda implements Function0 {
    RequestDataAction(AlbumVideoActivity albumVideoActivity) {
        super(0);
        activity = albumVideoActivity;
    }

    @Override
    public Object invoke() {
        invokeRequestData();
        return Unit.INSTANCE;
    }

    public final void invokeRequestData() {
        activity.requestData();
    }

    final AlbumVideoActivity activity;
}
