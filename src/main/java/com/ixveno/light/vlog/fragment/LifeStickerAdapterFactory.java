/*
 * A stateless zero-argument function whose shared INSTANCE returns a new
 * StickerLifeFragment.LifeStickerAdapter on every invoke, so callers wanting a single adapter must
 * keep the first result.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LifeStickerAdapterFactory extends Lambda<StickerLifeFragment.LifeStickerAdapter> implements Function0<StickerLifeFragment.LifeStickerAdapter> {
    public static final LifeStickerAdapterFactory INSTANCE = new LifeStickerAdapterFactory();

    LifeStickerAdapterFactory() {
        super(0);
    }

    @Override
    public final StickerLifeFragment.LifeStickerAdapter invoke() {
        return new StickerLifeFragment.LifeStickerAdapter();
    }
}
