/*
 * Reads the int "type" extra from the announce screen's launch intent, as a Kotlin zero-argument
 * function.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumAnnounceTypeReader extends Lambda implements Function0 {
    final AlbumAnnounceActivity activity;

    AlbumAnnounceTypeReader( AlbumAnnounceActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    public final int readType() {
        // A missing extra yields 0.
        int type = activity.getIntent().getIntExtra( "type", 0 );
        return type;
    }

    @Override
    public Object invoke() {
        // Boxes the int into an Integer for the untyped Function0 contract.
        return readType();
    }
}
