/*
 * Forwards taps on child views of dynamics list rows to the activity. It looks up the tapped row's
 * DynamicItemBO by position and passes it on only when the tapped view is the like view.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.R;
import com.ixveno.light.bean.DynamicItemBO;

/**
 * Item child click listener for like actions on the dynamics list.
 */
class LikeItemClickListener implements OnItemChildClickListener {
    final DiaryDetailsActivity activity;
    LikeItemClickListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast from the adapter's data list, so the list must hold DynamicItemBO
        // entries at every position that can be clicked.
        DynamicItemBO item = (DynamicItemBO) adapter.getData().get(position);
        // Child clicks on views other than the like view are ignored.
        if (view.getId() == R.id.ll_zan) {
            activity.onDynamicLikeClicked(item, position);
        }
    }
}
