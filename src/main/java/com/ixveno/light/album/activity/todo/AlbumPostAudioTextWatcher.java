/*
 * On every change to the audio post title, calls the activity's setPostEnable. The Editable is
 * only null-checked and is not read.
 */
package com.ixveno.light.album.activity.todo;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlbumPostAudioTextWatcher extends Lambda implements Function1 {
    final AlbumPostAudioActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((Editable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.setPostEnable();
    }

    AlbumPostAudioTextWatcher(AlbumPostAudioActivity activity) {
        super(1);
        this.activity = activity;
    }
}
