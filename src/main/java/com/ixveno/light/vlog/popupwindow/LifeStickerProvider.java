/*
 * Supplies the life sticker page as a Kotlin no-argument function returning the fragment.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.fragment.StickerLifeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LifeStickerProvider extends Lambda<StickerLifeFragment> implements Function0<StickerLifeFragment> {
    final BitmapStickerFragment owner;

    LifeStickerProvider(BitmapStickerFragment owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Builds a new fragment on every call and reads the owner's item-click callback at that
     * moment, so a callback changed later reaches only fragments built afterwards.
     */
    @Override
    public final StickerLifeFragment invoke() {
        StickerLifeFragment fragment = new StickerLifeFragment();
        fragment.setOnItemClickListener(owner.getOnItemClick());
        return fragment;
    }
}
