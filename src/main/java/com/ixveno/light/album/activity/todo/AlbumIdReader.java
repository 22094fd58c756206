/*
 * Reads the "albumId" int extra from the album detail launch intent, as a Kotlin zero-argument
 * function.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumIdReader extends Lambda implements Function0 {
    final AlbumDetailActivity activity;

    AlbumIdReader( AlbumDetailActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    public final int readId() {
        // Yields 0 when the extra is missing; invoke boxes the value as an Integer.
        int type = activity.getIntent().getIntExtra( "albumId", 0 );
        return type;
    }

    @Override
    public Object invoke() {
        return readId();
    }
}
