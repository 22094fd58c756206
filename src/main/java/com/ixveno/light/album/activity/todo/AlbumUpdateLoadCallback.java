/*
 * Feeds the update screen's load result into its adapter. On success the bean's list replaces the
 * adapter data, and a null bean passes null instead. On error the base handling runs first, then
 * load-more is marked as failed.
 */
package com.ixveno.light.album.activity.todo;

import java.util.List;

import com.ixveno.light.album.adapter.todo.AlbumUpdateAdapter;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.todo.AlbumUpdateBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class AlbumUpdateLoadCallback extends BaseObserver<AlbumUpdateBean> {
    final AlbumUpdateActivity activity;

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        this.activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(AlbumUpdateBean t) {
        AlbumUpdateAdapter adapter = this.activity.getMAdapter();
        List<AlbumBO> list = null;
        // A null bean leaves the list null, and setNewData receives null as is.
        if (t != null) {
            list = t.getList();
        }
        adapter.setNewData(list);
    }

    AlbumUpdateLoadCallback(AlbumUpdateActivity activity) {
        this.activity = activity;
    }
}
