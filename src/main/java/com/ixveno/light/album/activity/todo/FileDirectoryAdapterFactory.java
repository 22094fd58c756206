/*
 * Builds the file directory adapter configured with the activity's media type.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.FileDirectoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileDirectoryAdapterFactory extends Lambda<FileDirectoryAdapter> implements Function0<FileDirectoryAdapter> {
    final FileDirectoryActivity activity;

    FileDirectoryAdapterFactory( FileDirectoryActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final FileDirectoryAdapter invoke() {
        // getMMediaType is read when invoke runs, so the adapter gets the type current at that
        // moment.
        return new FileDirectoryAdapter( activity.getMMediaType() );
    }
}
