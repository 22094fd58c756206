/*
 * A zero-argument Kotlin function object that, when invoked, asks the album manage activity it was
 * built with to delete the album it was built with.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.AlbumBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumDeleteAction extends Lambda implements Function0 {
    final AlbumManageActivity activity;
    final AlbumBO album;

    AlbumDeleteAction(AlbumManageActivity activity, AlbumBO album) {
        super(0);
        this.activity = activity;
        this.album = album;
    }

    public final void runDelete() {
        this.activity.requestDelete(this.album);
    }

    @Override
    public Object invoke() {
        // invoke forwards to runDelete and then returns Unit.INSTANCE, the value every Kotlin ()
        // -> Unit lambda must yield, so this object can be passed wherever such a lambda is
        // expected.
        this.runDelete();
        return Unit.INSTANCE;
    }
}
