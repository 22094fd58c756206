/*
 * A one-shot layout listener. On the first global layout pass it adds the fragment's chartlet view
 * to the ll_content container. It then removes itself through the thumbnail sequence view's
 * ViewTreeObserver.
 */
package com.ixveno.light.vlog.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ChartletGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChartletFragment fragment;

    @Override
    public void onGlobalLayout() {
        ((LinearLayout) this.fragment._$_findCachedViewById(ViewIds.ll_content)).addView(this.fragment.getMChartletView());
        NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = (NvsMultiThumbnailSequenceView) this.fragment._$_findCachedViewById(ViewIds.multiThumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView, "multiThumbnailSequenceView");
        ViewTreeObserver viewTreeObserver = nvsMultiThumbnailSequenceView.getViewTreeObserver();
        // Without this removal, every later layout pass would call addView again with a view that
        // already has a parent, and Android rejects that.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }

    ChartletGlobalLayoutListener(ChartletFragment chartletFragment) {
        this.fragment = chartletFragment;
    }
}
