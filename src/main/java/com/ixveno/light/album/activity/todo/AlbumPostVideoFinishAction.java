/*
 * Closes the video post screen only when courseId is 0. For a non-zero courseId the call does
 * nothing and the screen stays open.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumPostVideoFinishAction extends Lambda<Unit> implements Function0<Unit> {
    final AlbumPostVideoActivity activity;

    @Override
    public Unit invoke() {
        finishIfIdle();
        return Unit.INSTANCE;
    }

    public final void finishIfIdle() {
        if (this.activity.courseId != 0) {
            return;
        }
        this.activity.finish();
    }

    AlbumPostVideoFinishAction(AlbumPostVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
