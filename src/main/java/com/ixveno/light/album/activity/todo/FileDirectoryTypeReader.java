/*
 * Reads the "type" int extra from the file directory launch intent as a typed zero-argument
 * function.
 */
package com.ixveno.light.album.activity.todo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileDirectoryTypeReader extends Lambda<Integer> implements Function0<Integer> {
    final FileDirectoryActivity activity;

    FileDirectoryTypeReader( FileDirectoryActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    public final int readType() {
        // Defaults to 3 when absent, unlike the announce reader, which defaults to 0.
        int type = activity.getIntent().getIntExtra( "type", 3 );
        return type;
    }

    @Override
    public Integer invoke() {
        return readType();
    }
}
