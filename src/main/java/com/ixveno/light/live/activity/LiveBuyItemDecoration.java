/*
 * Adds 24 dp of bottom space to the row whose adapter position equals the data count, and only
 * while the data list is not empty.
 */
package com.ixveno.light.live.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;

class LiveBuyItemDecoration extends RecyclerView.ItemDecoration {
    final LiveBuyActivity activity;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == this.activity.adapter.getData().size() && this.activity.adapter.getData().size() != 0) {
            outRect.bottom = (int) ScreenUtils.dp2px((float) 24);
        }

    }

    LiveBuyItemDecoration(LiveBuyActivity activity) {
        this.activity = activity;
    }
}
