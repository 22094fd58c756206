/*
 * Calls the album screen's requestData each time it is invoked, for a caller that takes a
 * Function0 and ignores the Unit result.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumRequestDataAction extends Lambda implements Function0 {
    final AlbumActivity activity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        this.activity.requestData();
    }

    AlbumRequestDataAction(AlbumActivity activity) {
        super(0);
        this.activity = activity;
    }
}
