/*
 * A stateless zero-argument function whose shared INSTANCE creates a new
 * StickerEmojiFragment.EmojiAdapter on every invoke, so each holder gets its own adapter.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmojiAdapterFactory extends Lambda<StickerEmojiFragment.EmojiAdapter> implements Function0<StickerEmojiFragment.EmojiAdapter> {
    public static final EmojiAdapterFactory INSTANCE = new EmojiAdapterFactory();

    EmojiAdapterFactory() {
        super(0);
    }

    @Override
    public final StickerEmojiFragment.EmojiAdapter invoke() {
        return new StickerEmojiFragment.EmojiAdapter();
    }
}
