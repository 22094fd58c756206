/*
 * Item click handler for the music type list that opens MusicListActivity with the clicked type's
 * id and 0.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.dataInfo.MusicNetData;

final class MusicItemClick implements OnItemClickListener {
    final MusicActivity activity;

    MusicItemClick(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The item is read from the activity's own adapter, not from the adapter passed in.
        MusicNetData.MusicType item = (MusicNetData.MusicType) this.activity.getMAdapter().getItem(position);
        // A null item (nothing at that position) opens nothing.
        if (item != null) {
            MusicListActivity.Companion.launch(this.activity, item.getId(), 0);
        }
    }
}
