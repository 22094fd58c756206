package com.ixveno.light.post;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function; every invoke builds a new color adapter through the activity.
 */
final class ColorAdapterProvider extends Lambda<PostTextAddCoverActivity$initColorAdapter$1> implements Function0<PostTextAddCoverActivity$initColorAdapter$1> {
    final PostTextAddCoverActivity activity;

    ColorAdapterProvider(PostTextAddCoverActivity postTextAddCoverActivity) {
        super(0);
        activity = postTextAddCoverActivity;
    }

    @Override
    public final PostTextAddCoverActivity$initColorAdapter$1 invoke() {
        return activity.initColorAdapter();
    }
}
