/*
 * Forwards list item clicks from the adapter to the template-creation activity's own handler,
 * passing the position unchanged.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

final class CreateTemplateItemClickListener implements OnItemClickListener {

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        CreateTemplateActivity createTemplateActivity = activity;
        // Kotlin null checks: a null adapter or view throws here, before the activity handler is
        // reached.
        Intrinsics.checkExpressionValueIsNotNull(baseQuickAdapter, "adapter");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // The activity gets the same adapter, view and position, so it decides which item to act
        // on.
        createTemplateActivity.onItemClick(baseQuickAdapter, view, position);
    }

    CreateTemplateItemClickListener(CreateTemplateActivity createTemplateActivity) {
        this.activity = createTemplateActivity;
    }

    final CreateTemplateActivity activity;
}
