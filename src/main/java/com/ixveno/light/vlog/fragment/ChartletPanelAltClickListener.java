/*
 * On any click, wraps this listener in an EditCaptionAction and hands it to the fragment's
 * showStickerOverLimit instead of doing the work itself.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import kotlin.jvm.functions.Function0;

// ChartletFragment
final class ChartletPanelAltClickListener implements View.OnClickListener {
    final ChartletFragment fragment;

    @Override
    public final void onClick(View view) {
        Function0 action = new EditCaptionAction(this);
        this.fragment.showStickerOverLimit(action);
    }

    ChartletPanelAltClickListener(ChartletFragment fragment) {
        this.fragment = fragment;
    }
}
