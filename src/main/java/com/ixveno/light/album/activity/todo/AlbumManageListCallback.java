/*
 * Receives the album manage list response. On success the whole bean is handed to the activity's
 * setList. On error the base observer's handling runs first, and then the adapter is marked as
 * having failed to load more.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.todo.AlbumManageBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumManageListCallback extends BaseObserver<AlbumManageBean> {
    final AlbumManageActivity activity;

    AlbumManageListCallback(AlbumManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(AlbumManageBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.activity.setList(t);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        this.activity.getMAdapter().loadMoreFail();
    }
}
