package com.ixveno.light.album.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * Leaves a gap above every diary row of the video album page; the header sits flush at the top.
 */
final class TopOffsetDecoration extends RecyclerView.ItemDecoration {
    final AlbumVideoDetailActivity activity;

    TopOffsetDecoration(AlbumVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) >= activity.adapter.getHeaderLayoutCount()) {
            outRect.top = (int) ScreenUtils.dp2px(8f);
        }
    }
}
