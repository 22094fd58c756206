/*
 * Typed zero-argument function that asks the network disk screen to request data each time it is
 * invoked.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NetworkDiskRequestAction extends Lambda<Unit> implements Function0<Unit> {
    final NetworkDiskActivity activity;

    NetworkDiskRequestAction( NetworkDiskActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    public final void doRequest() {
        activity.requestData();
    }

    @Override
    public Unit invoke() {
        doRequest();
        // Unit.INSTANCE is the single Unit value a Function0 returns when it yields nothing.
        return Unit.INSTANCE;
    }
}
