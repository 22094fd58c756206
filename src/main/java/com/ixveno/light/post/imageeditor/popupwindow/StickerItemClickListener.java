/*
 * Forwards item clicks from a sticker list adapter to the dialog's own item click listener,
 * passing the adapter, view and position unchanged. The target is read from the dialog on each
 * click.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class StickerItemClickListener implements OnItemClickListener {
    final StickerDialog dialog;

    StickerItemClickListener(StickerDialog stickerDialog) {
        this.dialog = stickerDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        this.dialog.getOnStickerClickListener().onItemClick(baseQuickAdapter, view, position);
    }
}
