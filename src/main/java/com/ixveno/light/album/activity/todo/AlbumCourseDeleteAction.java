/*
 * Deferred delete: captures one course and, when invoked, asks the album detail screen to send its
 * delete request.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.AlbumCourseBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumCourseDeleteAction extends Lambda implements Function0 {
    final AlbumDetailActivity activity;
    final AlbumCourseBO courseBO;

    AlbumCourseDeleteAction( AlbumDetailActivity activity, AlbumCourseBO courseBO ) {
        super( 0 );
        this.activity = activity;
        this.courseBO = courseBO;
    }

    public final void doDelete() {
        activity.requestDelete( courseBO );
    }

    @Override
    public Object invoke() {
        doDelete();
        // Returns Unit so Kotlin callers see a Function0 that yields nothing.
        return Unit.INSTANCE;
    }
}
