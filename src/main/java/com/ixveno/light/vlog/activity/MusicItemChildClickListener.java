/*
 * Starts a download when a child view of a music list row is clicked. It passes the row item's
 * name and URL to the activity's downloadMusic.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.dataInfo.MusicNetData;

import kotlin.jvm.internal.Intrinsics;

final class MusicItemChildClickListener implements OnItemChildClickListener {
    final MusicListActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        MusicNetData.MusicItem item = (MusicNetData.MusicItem) this.activity.getMAdapter().getItem(position);
        // Positions without an item are ignored.
        if (item != null) {
            MusicListActivity musicListActivity = this.activity;
            String name = item.getName();
            // These Kotlin checks throw if the item has no name or URL, so downloadMusic never
            // receives null.
            Intrinsics.checkExpressionValueIsNotNull(name, "this.name");
            String url = item.getUrl();
            Intrinsics.checkExpressionValueIsNotNull(url, "this.url");
            musicListActivity.downloadMusic(name, url);
        }
    }

    MusicItemChildClickListener(MusicListActivity activity) {
        this.activity = activity;
    }
}
