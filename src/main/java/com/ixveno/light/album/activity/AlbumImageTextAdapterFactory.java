/*
 * Zero-argument Kotlin function that builds an AlbumImageTextAdapter bound to the captured
 * activity, usable as a lazy initializer; each invoke call creates a new adapter.
 */
package com.ixveno.light.album.activity;

import com.ixveno.light.album.adapter.AlbumImageTextAdapter;

import kotlin.jvm.functions.Function0;

final class AlbumImageTextAdapterFactory extends kotlin.jvm.internal.Lambda<AlbumImageTextAdapter> implements Function0<AlbumImageTextAdapter> {
    final AlbumImageTextActivity activity;

    @Override
    public final AlbumImageTextAdapter invoke() {
        return new AlbumImageTextAdapter(activity);
    }

    AlbumImageTextAdapterFactory(AlbumImageTextActivity receiver) {
        super(0);
        this.activity = receiver;
    }
}
