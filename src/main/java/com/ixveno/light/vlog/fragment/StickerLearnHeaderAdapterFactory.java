/*
 * A stateless zero-argument function whose shared INSTANCE returns a new StickerLearnHeaderAdapter
 * on each invoke, so calling it twice yields two distinct adapter objects.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.adapter.StickerLearnHeaderAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StickerLearnHeaderAdapterFactory extends Lambda<StickerLearnHeaderAdapter> implements Function0<StickerLearnHeaderAdapter> {
    public static final StickerLearnHeaderAdapterFactory INSTANCE = new StickerLearnHeaderAdapterFactory();

    StickerLearnHeaderAdapterFactory() {
        super(0);
    }

    @Override
    public final StickerLearnHeaderAdapter invoke() {
        return new StickerLearnHeaderAdapter();
    }
}
