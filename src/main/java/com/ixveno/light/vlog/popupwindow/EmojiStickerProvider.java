/*
 * Supplies the emoji sticker page as a Kotlin no-argument function returning the fragment.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.vlog.fragment.StickerEmojiFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmojiStickerProvider extends Lambda<StickerEmojiFragment> implements Function0<StickerEmojiFragment> {
    final BitmapStickerFragment owner;

    EmojiStickerProvider(BitmapStickerFragment owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Builds a new fragment on every call and reads the owner's item-click callback at that
     * moment, so a callback changed later reaches only fragments built afterwards.
     */
    @Override
    public final StickerEmojiFragment invoke() {
        StickerEmojiFragment fragment = new StickerEmojiFragment();
        fragment.setOnItemClickListener(owner.getOnItemClick());
        return fragment;
    }
}
