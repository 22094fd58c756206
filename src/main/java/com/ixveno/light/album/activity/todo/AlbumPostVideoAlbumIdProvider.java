package com.ixveno.light.album.activity.todo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumPostVideoAlbumIdProvider extends Lambda implements Function0 {
    final AlbumPostVideoActivity activity;

    @Override
    public Object invoke() {
        // Supplies the video post screen's album id from the launching intent's "albumId" extra,
        // giving 0 when that extra is absent.
        return getAlbumId();
    }

    public final int getAlbumId() {
        return this.activity.getIntent().getIntExtra("albumId", 0);
    }

    AlbumPostVideoAlbumIdProvider(AlbumPostVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
