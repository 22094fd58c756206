/*
 * Routes list item taps in AlbumImageTextActivity: the tapped position is opened only when the
 * activity's album is loaded and marked bought, otherwise a purchase prompt is shown.
 */
package com.ixveno.light.album.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class AlbumImageTextItemClickListener implements OnItemClickListener {
    final AlbumImageTextActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // A null albumBean, such as before any data arrives, falls through to the purchase prompt.
        if (activity.albumBean != null && activity.albumBean.isBuy()) activity.openItem(position);
        else activity.promptBuy();
    }

    AlbumImageTextItemClickListener(AlbumImageTextActivity receiver) {
        this.activity = receiver;
    }
}
