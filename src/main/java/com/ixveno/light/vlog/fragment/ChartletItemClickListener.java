/*
 * Turns a list-item click in the chartlet fragment into a deferred action. Only the adapter and
 * position are captured in a CompoundCaptionAddAction, which goes to the fragment's
 * showStickerOverLimit; the clicked view is not passed on.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function0;

// ChartletFragment
final class ChartletItemClickListener implements OnItemClickListener {
    final ChartletFragment fragment;

    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        Function0 action = new CompoundCaptionAddAction(this, adapter, position);
        this.fragment.showStickerOverLimit(action);
    }

    ChartletItemClickListener(ChartletFragment fragment) {
        this.fragment = fragment;
    }
}
