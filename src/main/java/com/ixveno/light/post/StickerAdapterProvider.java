/*
 * Wraps the cover activity's sticker adapter builder as a zero-argument Kotlin function, so each
 * invoke call asks the activity to run initStickerAdapter and returns that adapter of sticker
 * specs.
 */
package com.ixveno.light.post;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.post.bean.StickerSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StickerAdapterProvider extends Lambda<BaseQuickAdapter<StickerSpec, BaseViewHolder>> implements Function0<BaseQuickAdapter<StickerSpec, BaseViewHolder>> {
    final PostTextAddCoverActivity activity;

    StickerAdapterProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final BaseQuickAdapter<StickerSpec, BaseViewHolder> invoke() {
        // Nothing is stored here; every call goes to initStickerAdapter.
        return activity.initStickerAdapter();
    }
}
