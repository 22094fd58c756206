/*
 * Handles taps on rows of the notification list. Rows of type 5 or 22 open the album management
 * screen, and any other type opens the detail screen for that row's album id.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.todo.AlbumNotificationBean;

final class AlbumItemClickListener implements OnItemClickListener {
    final AlbumActivity activity;

    AlbumItemClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's current data directly, so it must lie within that
        // list.
        int type = ((AlbumNotificationBean.AlbumNotificationBO) this.activity.getMAdapter().getData().get(position)).getType();
        if (type == 5 || type == 22) {
            AlbumManageActivity.Companion.launch(this.activity);
        } else {
            AlbumDetailActivity.Companion.launch(this.activity, this.activity.getMAdapter().getData().get(position).getAlbum_id());
        }
    }
}
