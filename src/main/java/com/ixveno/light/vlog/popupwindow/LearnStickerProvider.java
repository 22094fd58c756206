/*
 * Supplies the learn sticker page as a Kotlin no-argument function returning the fragment.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.fragment.StickerLearnFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LearnStickerProvider extends Lambda<StickerLearnFragment> implements Function0<StickerLearnFragment> {
    final BitmapStickerFragment owner;

    LearnStickerProvider(BitmapStickerFragment owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Builds a new fragment on every call and reads the owner's item-click callback at that
     * moment, so a callback changed later reaches only fragments built afterwards.
     */
    @Override
    public final StickerLearnFragment invoke() {
        StickerLearnFragment fragment = new StickerLearnFragment();
        fragment.setOnItemClickListener(owner.getOnItemClick());
        return fragment;
    }
}
