/*
 * Opens the album detail screen for a tapped row of the update list, after converting that row's
 * AlbumBO id from text to an int.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.AlbumBO;

final class AlbumUpdateItemClickListener implements OnItemClickListener {
    final AlbumUpdateActivity activity;

    AlbumUpdateItemClickListener(AlbumUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Integer.parseInt throws NumberFormatException when the id is not a decimal integer. The
        // position must also lie within the adapter's current data.
        AlbumDetailActivity.Companion.launch(this.activity, Integer.parseInt(((AlbumBO) this.activity.getMAdapter().getData().get(position)).getId()));
    }
}
