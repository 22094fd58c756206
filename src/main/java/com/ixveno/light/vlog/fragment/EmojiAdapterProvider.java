/*
 * Builds the same adapter type as EmojiAdapterFactory, a fresh StickerEmojiFragment.EmojiAdapter
 * per invoke, from a shared stateless INSTANCE. In the shown code the two behave alike.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmojiAdapterProvider extends Lambda<StickerEmojiFragment.EmojiAdapter> implements Function0<StickerEmojiFragment.EmojiAdapter> {
    public static final EmojiAdapterProvider INSTANCE = new EmojiAdapterProvider();

    EmojiAdapterProvider() {
        super(0);
    }

    @Override
    public final StickerEmojiFragment.EmojiAdapter invoke() {
        return new StickerEmojiFragment.EmojiAdapter();
    }
}
