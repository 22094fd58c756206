/*
 * Supplies an AlbumVideoAdapter for AlbumVideoActivity as a zero-argument Kotlin function. Each
 * invoke builds a new adapter bound to the stored activity, so calling it twice yields two
 * separate adapters.
 */
package com.ixveno.light.album.activity;

import com.ixveno.light.album.adapter.AlbumVideoAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumVideoAdapterProvider extends Lambda<AlbumVideoAdapter> implements Function0<AlbumVideoAdapter> {
    AlbumVideoAdapterProvider(AlbumVideoActivity albumVideoActivity) {
        super(0);
        activity = albumVideoActivity;
    }

    @Override
    public final AlbumVideoAdapter invoke() {
        return new AlbumVideoAdapter(activity);
    }

    final AlbumVideoActivity activity;
}
