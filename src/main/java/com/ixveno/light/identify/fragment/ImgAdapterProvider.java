/*
 * Factory that builds a new image adapter on each call; PersonalFragment hands it to a Kotlin lazy
 * delegate, so the adapter is made only once, on first access.
 */
package com.ixveno.light.identify.fragment;

import com.ixveno.light.identify.adapter.IdentifyImgAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImgAdapterProvider extends Lambda<IdentifyImgAdapter> implements Function0<IdentifyImgAdapter> {
    public static final ImgAdapterProvider INSTANCE = new ImgAdapterProvider();

    @Override
    public final IdentifyImgAdapter invoke() {
        return new IdentifyImgAdapter();
    }

    ImgAdapterProvider() {
        super(0);
    }
}
