/*
 * A stateless singleton Kotlin function object that creates a new AlbumMineAdapter on every
 * invoke, so the one shared INSTANCE can serve all callers.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.AlbumMineAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumMineAdapterFactory extends Lambda<AlbumMineAdapter> implements Function0<AlbumMineAdapter> {
    public static final AlbumMineAdapterFactory INSTANCE = new AlbumMineAdapterFactory();

    AlbumMineAdapterFactory() {
        super(0);
    }

    @Override
    public final AlbumMineAdapter invoke() {
        return new AlbumMineAdapter();
    }
}
