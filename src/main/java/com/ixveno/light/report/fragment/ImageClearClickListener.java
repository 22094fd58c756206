/*
 * Handles taps on an image's clear button in the report image grid. It removes that image, then
 * tells the fragment whether any images remain.
 */
package com.ixveno.light.report.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import kotlin.jvm.internal.Intrinsics;

final class ImageClearClickListener implements OnItemChildClickListener {
    final ReportImageFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Taps on any other child view are ignored.
        if (view.getId() == R.id.iv_clear) {
            this.fragment.getMAdAdapter().remove(position);
            // The count is taken after the removal. For example, removing the only image leaves 0,
            // so hasImg becomes false and onDeleteImg runs.
            if (this.fragment.getMAdAdapter().getData().size() > 0) {
                this.fragment.setHasImg(true);
                this.fragment.getOnSelectedImg().invoke();
            } else {
                this.fragment.setHasImg(false);
                this.fragment.getOnDeleteImg().invoke();
            }
        }

    }

    ImageClearClickListener(ReportImageFragment fragment) {
        this.fragment = fragment;
    }
}
