/*
 * Click listener bound to one tab: each tap calls selectTab on the BitmapStickerFragment with the
 * index fixed when the listener was created.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * BitmapStickerFragment 按索引点击
 */
final class StickerTabClickListener implements View.OnClickListener {

    StickerTabClickListener(int index, BitmapStickerFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.selectTab(this.index);
    }

    final int index;
    final BitmapStickerFragment fragment;
}
