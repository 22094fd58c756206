/*
 * Receives the mine screen's load result. On success it stores the audit and audit-failure counts
 * on the activity, calls setCheckInfo, then passes the bean to setList. On error it runs the base
 * handling, then marks the adapter's load-more as failed.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.bean.todo.AlbumMineBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumMineLoadCallback extends BaseObserver<AlbumMineBean> {
    final AlbumMineActivity activity;

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        this.activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(AlbumMineBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Both counts are written before setCheckInfo is called.
        this.activity.mAuditNum = t.getAudit();
        this.activity.mAuditFailNum = t.getAudit_fail();
        this.activity.setCheckInfo();
        this.activity.setList(t);
    }

    AlbumMineLoadCallback(AlbumMineActivity activity) {
        this.activity = activity;
    }
}
