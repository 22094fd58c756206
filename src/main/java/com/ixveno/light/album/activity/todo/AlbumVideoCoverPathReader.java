/*
 * Reads the "path" string extra from the video cover launch intent as a Kotlin zero-argument
 * function.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumVideoCoverPathReader extends Lambda<String> implements Function0<String> {
    final AlbumVideoCoverActivity activity;

    AlbumVideoCoverPathReader( AlbumVideoCoverActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final String invoke() {
        // Null when the extra is absent.
        return activity.getIntent().getStringExtra( "path" );
    }
}
