/*
 * Calls the activity's setPostEnable on every change to the video post title. It returns Unit to
 * meet the Function1 contract.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlbumPostVideoTextWatcher extends Lambda<Unit> implements Function1<Editable, Unit> {
    final AlbumPostVideoActivity activity;


    public final Unit invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.setPostEnable();
        return Unit.INSTANCE;
    }

    AlbumPostVideoTextWatcher(AlbumPostVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
