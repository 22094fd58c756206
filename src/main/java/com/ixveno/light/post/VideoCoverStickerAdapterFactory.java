/*
 * Shared, stateless zero-argument function whose INSTANCE returns a new VideoCoverStickerAdapter
 * each time invoke is called, so it can be passed wherever a Function0 is expected.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.adapter.VideoCoverStickerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoCoverStickerAdapterFactory extends Lambda<VideoCoverStickerAdapter> implements Function0<VideoCoverStickerAdapter> {
    public static final VideoCoverStickerAdapterFactory INSTANCE = new VideoCoverStickerAdapterFactory();

    VideoCoverStickerAdapterFactory() {
        // The arity of 0 tells Kotlin's Lambda base class that this function takes no arguments.
        super(0);
    }

    @Override
    public final VideoCoverStickerAdapter invoke() {
        return new VideoCoverStickerAdapter();
    }
}
