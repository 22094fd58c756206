/*
 * Each click builds a PopupShowAction around this listener and passes it to the fragment's
 * showStickerOverLimit, so the click does no work directly.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import kotlin.jvm.functions.Function0;

// ChartletFragment
final class ChartletPanelClickListener implements View.OnClickListener {
    final ChartletFragment fragment;

    @Override
    public final void onClick(View view) {
        Function0 action = new PopupShowAction(this);
        this.fragment.showStickerOverLimit(action);
    }

    ChartletPanelClickListener(ChartletFragment fragment) {
        this.fragment = fragment;
    }
}
