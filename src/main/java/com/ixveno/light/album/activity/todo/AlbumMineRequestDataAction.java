/*
 * A zero-argument Kotlin function object bound to the album list activity. Each invoke triggers
 * requestData and returns Unit, so it can be passed where a Kotlin () -> Unit is expected.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumMineRequestDataAction extends Lambda implements Function0 {
    final AlbumMineActivity activity;

    AlbumMineRequestDataAction(AlbumMineActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void runRequestData() {
        this.activity.requestData();
    }

    @Override
    public Object invoke() {
        this.runRequestData();
        return Unit.INSTANCE;
    }
}
