/*
 * Passes the tapped position to the checkPosition method of DraftManageActivity's adapter, then
 * asks the activity to refresh its selection state.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class DraftManageItemClickListener implements OnItemClickListener {
    final DraftManageActivity activity;

    DraftManageItemClickListener(DraftManageActivity draftManageActivity) {
        this.activity = draftManageActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        this.activity.getMAdapter().checkPosition(i);
        // Runs after checkPosition so the refresh sees the updated selection.
        this.activity.refreshSelectState();
    }
}
