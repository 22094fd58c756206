/*
 * Builds a new ChartletView from the owning ChartletFragment's context each time it is invoked.
 * The view fills its LinearLayout parent in both directions and gets a long-drag listener built
 * around this factory.
 */
package com.ixveno.light.vlog.fragment;

import android.widget.LinearLayout;

import com.ixveno.light.vlog.view.stickerview.ChartletView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChartletViewFactory extends Lambda<ChartletView>
        implements Function0<ChartletView> {
    final ChartletFragment chartletFragment;

    @Override
    public final ChartletView invoke() {
        ChartletView view = new ChartletView(this.chartletFragment.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The listener receives this factory rather than the view, so it can still reach the
        // fragment through chartletFragment.
        view.setOnLongDragListener(new ChartletTouchListener(this));
        return view;
    }

    ChartletViewFactory(ChartletFragment fragment) {
        super(0);
        this.chartletFragment = fragment;
    }
}
