/*
 * Each click wraps this listener in an EditTextAction and hands it to the fragment's
 * showStickerOverLimit; the clicked view itself is ignored.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import kotlin.jvm.functions.Function0;

// ChartletFragment
final class ChartletPanelFallbackClickListener implements View.OnClickListener {
    final ChartletFragment fragment;

    @Override
    public final void onClick(View view) {
        Function0 action = new EditTextAction(this);
        this.fragment.showStickerOverLimit(action);
    }

    ChartletPanelFallbackClickListener(ChartletFragment fragment) {
        this.fragment = fragment;
    }
}
