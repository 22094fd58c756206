/*
 * Opens the detail screen for a tapped row of the live management list and passes it that Live's
 * id.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.bean.MyLiveBean;

final class LiveManageItemClickListener implements OnItemClickListener {
    final LiveManageActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        PayLiveDetailActivity.Companion launcher = PayLiveDetailActivity.Companion;
        LiveManageActivity liveManageActivity = this.activity;
        // The row is read at position i from the activity's adapter data; a null id fails the
        // check on the next line with an exception.
        String id = ((MyLiveBean.MyLiveBO) liveManageActivity.getMAdapter().getData().get(i)).getId();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "mAdapter.data[position].id");
        launcher.launch(liveManageActivity, id);
    }

    LiveManageItemClickListener(LiveManageActivity liveManageActivity) {
        this.activity = liveManageActivity;
    }
}
