package com.ixveno.light.album.activity.todo;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumDetailUserProvider extends Lambda<StudyDiaryUserBO> implements Function0<StudyDiaryUserBO> {
    final AlbumDetailActivity activity;

    AlbumDetailUserProvider( AlbumDetailActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    /**
     * Returns getMUserInfo as it is at each invoke, not a value captured at construction.
     */
    @Override
    public final StudyDiaryUserBO invoke() {
        return activity.getMUserInfo();
    }
}
