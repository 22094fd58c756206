/*
 * Item decoration for the tag grid that gives every item a 13dp top and left offset.
 * ScreenUtils.dp2px converts it to pixels, and the value is truncated to int. Right and bottom
 * stay 0, so the gaps come only from the top and left sides.
 */
package com.ixveno.light.activity.loginregister;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;

class SelectedTagItemDecoration extends RecyclerView.ItemDecoration {
    final SelectedRecommendTagActivity activity;

    SelectedTagItemDecoration(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = (int) ScreenUtils.dp2px(13.0F);
        outRect.left = (int) ScreenUtils.dp2px(13.0F);
    }
}
