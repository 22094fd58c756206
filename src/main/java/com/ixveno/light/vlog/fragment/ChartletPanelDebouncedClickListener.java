/*
 * Click handler for the chartlet fragment built on NoDoubleClickListener. Each onNoDoubleClick
 * passes a ChartletBitmapStickerDialogAction to showStickerOverLimit, and that action reaches the
 * fragment through this listener's fragment field.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.functions.Function0;

// ChartletFragment
public final class ChartletPanelDebouncedClickListener extends NoDoubleClickListener {
    final ChartletFragment fragment;

    @Override
    public void onNoDoubleClick(View view) {
        Function0 action = new ChartletBitmapStickerDialogAction(this);
        this.fragment.showStickerOverLimit(action);
    }

    ChartletPanelDebouncedClickListener(ChartletFragment fragment) {
        this.fragment = fragment;
    }
}
