/*
 * Opens the album detail screen for a tapped row of the album list, reading that album's id from
 * the adapter's data at the tapped position.
 */
package com.ixveno.light.album.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.AlbumBO;

import kotlin.jvm.internal.Intrinsics;

final class AlbumMineItemClickListener implements OnItemClickListener {
    final AlbumMineActivity activity;

    AlbumMineItemClickListener(AlbumMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AlbumDetailActivity.Companion companion = AlbumDetailActivity.Companion;
        AlbumMineActivity mineActivity = this.activity;
        // The id is held as a String. Integer.parseInt turns "42" into 42 for launch, and it
        // throws NumberFormatException if the id is not a decimal integer.
        String id = ((AlbumBO)mineActivity.getMAdapter().getData().get(position)).getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "mAdapter.data[position].id");
        companion.launch(mineActivity, Integer.parseInt(id));
    }
}
