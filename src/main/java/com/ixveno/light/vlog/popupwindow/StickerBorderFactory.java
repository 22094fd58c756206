/*
 * Kotlin zero-argument factory: each invoke builds a new StickerBorderFragment wired to the owning
 * BitmapStickerFragment's item click callback.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.fragment.StickerBorderFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * BitmapStickerFragment 创建 StickerBorderFragment
 */
final class StickerBorderFactory extends Lambda<StickerBorderFragment> implements Function0<StickerBorderFragment> {


    @Override
    public final StickerBorderFragment invoke() {
        StickerBorderFragment v = new StickerBorderFragment();
        // The callback is read when invoke runs, so the new fragment gets whatever the owner holds
        // at that moment.
        v.setOnItemClickListener(this.fragment.getOnItemClick());
        return v;
    }

    StickerBorderFactory(BitmapStickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final BitmapStickerFragment fragment;
}
