/*
 * Passes a row tap in the music list to the adapter's checkPosition with the tapped position. Any
 * return value is discarded. Downloads start from child-view clicks, not from this listener.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class MusicListItemClickListener implements OnItemClickListener {
    final MusicListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        this.activity.getMAdapter().checkPosition(position);
    }

    MusicListItemClickListener(MusicListActivity activity) {
        this.activity = activity;
    }
}
