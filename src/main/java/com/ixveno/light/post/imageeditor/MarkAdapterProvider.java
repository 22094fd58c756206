/*
 * Creates the mark list adapter by delegating to the list activity. The activity wraps this
 * provider in a Kotlin lazy, so invoke runs once, on the first getMAdapter call, and that adapter
 * is reused afterwards.
 */
package com.ixveno.light.post.imageeditor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.post.bean.PictureMarkBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MarkAdapterProvider extends Lambda<BaseQuickAdapter<PictureMarkBO, BaseViewHolder>> implements Function0<BaseQuickAdapter<PictureMarkBO, BaseViewHolder>> {
    final PictureMarkListActivity activity;

    @Override
    public final BaseQuickAdapter<PictureMarkBO, BaseViewHolder> invoke() {
        return activity.createMarkListAdapter();
    }

    MarkAdapterProvider(PictureMarkListActivity activity) {
        super(0);
        this.activity = activity;
    }
}
