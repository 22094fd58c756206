/*
 * Wraps the cover activity's color adapter builder as a zero-argument Kotlin function, so each
 * invoke call asks the activity to run initColorAdapter and hands back what it returns.
 */
package com.ixveno.light.post;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ColorAdapterProvider extends Lambda<BaseQuickAdapter<String, BaseViewHolder>> implements Function0<BaseQuickAdapter<String, BaseViewHolder>> {
    final PostTextAddCoverActivity activity;

    ColorAdapterProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final BaseQuickAdapter<String, BaseViewHolder> invoke() {
        return activity.initColorAdapter();
    }
}
