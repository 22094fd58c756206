/*
 * A zero-argument Kotlin function whose shared, stateless INSTANCE builds a new
 * StickerBorderFragment.AssetAdapter on every invoke, so each caller gets its own adapter.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AssetAdapterFactory extends Lambda<StickerBorderFragment.AssetAdapter> implements Function0<StickerBorderFragment.AssetAdapter> {
    public static final AssetAdapterFactory INSTANCE = new AssetAdapterFactory();

    AssetAdapterFactory() {
        super(0);
    }

    @Override
    public final StickerBorderFragment.AssetAdapter invoke() {
        return new StickerBorderFragment.AssetAdapter();
    }
}
