/*
 * Calls the update screen's getData each time it is invoked, returning Unit for the Function0
 * contract.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumUpdateLoadAction extends Lambda implements Function0 {
    final AlbumUpdateActivity activity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        this.activity.getData();
    }

    AlbumUpdateLoadAction(AlbumUpdateActivity activity) {
        super(0);
        this.activity = activity;
    }
}
