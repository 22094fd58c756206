/*
 * Handles a successful delete-album response in three steps: it shows a success toast, removes the
 * album from the manage list's adapter, and posts an event about it.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDeleteCallback extends BaseObserver<BaseBean> {
    final AlbumManageActivity activity;
    final AlbumBO album;

    AlbumDeleteCallback(AlbumManageActivity activity, AlbumBO album) {
        super();
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onSuccess(BaseBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.activity.showToast("删除专辑成功", true);
        this.activity.getMAdapter().remove(this.album);
        // Posted after the adapter removal; the event carries code 1000000006 and the deleted
        // album's audit state boxed as an Integer.
        EventBusHelper.post(new EventMessage<>(1000000006, Integer.valueOf(this.album.getAuditState())));
    }
}
