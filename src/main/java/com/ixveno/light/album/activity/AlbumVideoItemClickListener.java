/*
 * Handles taps on album video list items. A purchased album opens the tapped video by its adapter
 * position; otherwise the activity's locked-item handler runs.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.album.bean.AlbumBean;

final class AlbumVideoItemClickListener implements OnItemClickListener {
    AlbumVideoItemClickListener(AlbumVideoActivity albumVideoActivity) {
        activity = albumVideoActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        AlbumBean albumBean = activity.albumBean;
        // A null albumBean, as before details load, counts as not bought, so the tap takes the
        // locked path.
        if (albumBean != null && albumBean.isBuy()) {
            activity.openVideo(i);
        } else {
            activity.onLockedItemClick();
        }
    }

    final AlbumVideoActivity activity;
}
