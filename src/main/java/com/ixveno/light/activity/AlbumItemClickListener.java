/*
 * Opens the album detail screen when a row in the activity's album list is tapped, looking up the
 * tapped record by position in the adapter's current data and passing its id.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.bean.MyAlbumRecordBean;

final class AlbumItemClickListener implements OnItemClickListener {
    final MyAlbumAndLiveActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

        // The cast assumes each item in the album adapter's data is a MyAlbumRecordBO; position
        // indexes that same list.
        AlbumDetailActivity.Companion.launch(this.activity, ((MyAlbumRecordBean.MyAlbumRecordBO) this.activity
                .getAlbumAdapter().getData().get(position)).getId());
    }

    AlbumItemClickListener(MyAlbumAndLiveActivity activity) {
        this.activity = activity;
    }
}
