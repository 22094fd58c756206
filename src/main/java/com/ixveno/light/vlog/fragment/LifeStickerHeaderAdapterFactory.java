/*
 * A stateless factory whose shared INSTANCE creates a fresh StickerLifeHeaderAdapter each time
 * invoke runs. As a Kotlin Function0, it fits anywhere a no-argument producer is expected, such as
 * a lazy initializer.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.adapter.StickerLifeHeaderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LifeStickerHeaderAdapterFactory extends Lambda<StickerLifeHeaderAdapter> implements Function0<StickerLifeHeaderAdapter> {
    public static final LifeStickerHeaderAdapterFactory INSTANCE = new LifeStickerHeaderAdapterFactory();

    LifeStickerHeaderAdapterFactory() {
        super(0);
    }

    @Override
    public final StickerLifeHeaderAdapter invoke() {
        return new StickerLifeHeaderAdapter();
    }
}
