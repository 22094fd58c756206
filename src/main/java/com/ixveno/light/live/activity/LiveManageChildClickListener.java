/*
 * Handles taps on the delete and edit buttons inside a row of the live management list. Delete
 * asks the activity to confirm removal of that row's Live. Edit opens the create screen filled
 * with it. Taps on other child views are ignored.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.MyLiveBean;

final class LiveManageChildClickListener implements OnItemChildClickListener {
    final LiveManageActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        PayLiveCreateActivity.Companion launcher;
        LiveManageActivity liveManageActivity;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        int id = view.getId();
        if (id == R.id.tv_delete) {
            // The row is read at position i from the activity's own adapter rather than the
            // adapter argument, so that adapter must hold the list being shown.
            this.activity.confirmDelete((MyLiveBean.MyLiveBO) this.activity.getMAdapter().getData().get(i));
        } else if (id == R.id.tv_edit) {
            launcher = PayLiveCreateActivity.Companion;
            liveManageActivity = this.activity;
            // Passing the existing Live makes the create screen work on it, which later leads
            // CreateLiveHandler to edit instead of create.
            launcher.launch(liveManageActivity, (MyLiveBean.MyLiveBO) liveManageActivity.getMAdapter().getData().get(i));
        }
    }

    LiveManageChildClickListener(LiveManageActivity liveManageActivity) {
        this.activity = liveManageActivity;
    }
}
