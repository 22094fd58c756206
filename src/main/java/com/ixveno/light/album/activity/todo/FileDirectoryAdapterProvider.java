package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.FileDirectoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileDirectoryAdapterProvider extends Lambda<FileDirectoryAdapter> implements Function0<FileDirectoryAdapter> {
    final FileDirectoryActivity activity;

    FileDirectoryAdapterProvider( FileDirectoryActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    /**
     * Built the same way as FileDirectoryAdapterFactory. getMMediaType is read at invoke time,
     * not at construction.
     */
    @Override
    public final FileDirectoryAdapter invoke() {
        return new FileDirectoryAdapter( activity.getMMediaType() );
    }
}
