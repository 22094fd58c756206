/*
 * Child-click handler that deletes an entry from the image adapter it was built with when that
 * entry's clear icon is tapped.
 */
package com.ixveno.light.identify.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import kotlin.jvm.internal.Intrinsics;

final class ImgClearClickListener implements OnItemChildClickListener {
    final IdentifyImgAdapter adapter;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Other child views are ignored, and removal uses the stored adapter, not the callback's
        // adapter argument, with position indexing the stored adapter's data.
        if (view.getId() == R.id.iv_img_clear) {
            this.adapter.remove(position);
        }
    }

    ImgClearClickListener(IdentifyImgAdapter imgAdapter) {
        this.adapter = imgAdapter;
    }
}
