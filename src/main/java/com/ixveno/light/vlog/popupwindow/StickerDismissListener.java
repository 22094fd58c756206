/*
 * Click listener that calls dismiss on the BitmapStickerFragment it was built with, once for each
 * tap on its view.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * BitmapStickerFragment 关闭
 */
final class StickerDismissListener implements View.OnClickListener {

    StickerDismissListener(BitmapStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }

    final BitmapStickerFragment fragment;
}
