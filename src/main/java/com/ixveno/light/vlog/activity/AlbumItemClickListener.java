/*
 * Opens the video list for the album row tapped in AlbumDirectoryActivity. It reads the tapped
 * position from the activity's adapter and passes that album's bucket id on to VideoListActivity.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;

final class AlbumItemClickListener implements OnItemClickListener {
    final AlbumDirectoryActivity activity;

    AlbumItemClickListener(AlbumDirectoryActivity albumDirectoryActivity) {
        this.activity = albumDirectoryActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        AlbumBO albumBO = (AlbumBO) this.activity.getMAdapter().getItem(i);
        // If the position gives no item, the list still opens, but with a null bucket id.
        VideoListActivity.Companion.launch(this.activity, albumBO != null ? albumBO.getBucketId() : null, 0);
    }
}
