/*
 * A deferred action that shows the fragment's title sticker popup, reaching the fragment through
 * the ChartletPanelClickListener captured at construction.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PopupShowAction extends Lambda implements Function0 {
    /**
     * The listener is kept rather than the fragment, so the listener's fragment field is read on
     * each invoke.
     */
    final ChartletPanelClickListener clickListener;

    @Override
    public Object invoke() {
        invokePopupShow();
        return Unit.INSTANCE;
    }

    public final void invokePopupShow() {
        // Reaches the fragment through the click listener and shows mTitleStickerPop on every invoke.
        this.clickListener.fragment.getMTitleStickerPop().show();
    }

    PopupShowAction(ChartletPanelClickListener chartletPanelClickListener) {
        super(0);
        this.clickListener = chartletPanelClickListener;
    }
}
