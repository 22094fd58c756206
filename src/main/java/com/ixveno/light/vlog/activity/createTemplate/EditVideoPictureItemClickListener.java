/*
 * Forwards list item clicks to the picture-editing activity's handler, with Kotlin null checks on
 * the adapter and the view first.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

final class EditVideoPictureItemClickListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        EditVideoPictureActivity editVideoPictureActivity = activity;
        // If the adapter or the view is null, this throws before the activity is called.
        Intrinsics.checkExpressionValueIsNotNull(baseQuickAdapter, "adapter");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        editVideoPictureActivity.onItemClick(baseQuickAdapter, view, position);
    }

    EditVideoPictureItemClickListener(EditVideoPictureActivity editVideoPictureActivity) {
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
