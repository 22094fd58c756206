/*
 * Opens PayLiveDetailActivity for the tapped row of LiveMineActivity's list and passes that row's
 * id as the detail key.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

final class LiveMineItemClickListener implements OnItemClickListener {
    final LiveMineActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PayLiveDetailActivity.Companion launcher = PayLiveDetailActivity.Companion;
        LiveMineActivity context = activity;
        // Reads the row from the activity's own adapter, not from the adapter parameter. The null
        // check right after throws before launch if the row's id is null.
        String id = activity.getMAdapter().getData().get(position).getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "mAdapter.data[position].id");
        launcher.launch(context, id);
    }

    LiveMineItemClickListener(LiveMineActivity activity) {
        this.activity = activity;
    }
}
