/*
 * Zero-argument Kotlin function whose invoke builds a new AlbumDirectoryAdapter every time. The
 * shared INSTANCE keeps no state, so any caller can use it.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.AlbumDirectoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumDirectoryAdapterFactory extends Lambda<AlbumDirectoryAdapter> implements Function0<AlbumDirectoryAdapter> {
    public static final AlbumDirectoryAdapterFactory INSTANCE = new AlbumDirectoryAdapterFactory();

    @Override
    public final AlbumDirectoryAdapter invoke() {
        return new AlbumDirectoryAdapter();
    }

    AlbumDirectoryAdapterFactory() {
        super(0);
    }
}
