/*
 * Zero-argument Kotlin function that reloads album detail data by calling requestData each time it
 * is invoked.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumDetailRequestAction extends Lambda implements Function0 {
    final AlbumDetailActivity activity;

    AlbumDetailRequestAction( AlbumDetailActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    public final void doRequest() {
        activity.requestData();
    }

    @Override
    public Object invoke() {
        doRequest();
        // Unit satisfies Function0; nothing from the request itself is returned.
        return Unit.INSTANCE;
    }
}
