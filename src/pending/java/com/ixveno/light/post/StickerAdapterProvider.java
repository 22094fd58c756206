package com.ixveno.light.post;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function; every invoke builds a new sticker adapter through the activity.
 */
final class StickerAdapterProvider extends Lambda<PostTextAddCoverActivity$initStickerAdapter$1> implements Function0<PostTextAddCoverActivity$initStickerAdapter$1> {
    final PostTextAddCoverActivity activity;

    StickerAdapterProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final PostTextAddCoverActivity$initStickerAdapter$1 invoke() {
        return activity.initStickerAdapter();
    }
}
