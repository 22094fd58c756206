/*
 * Builds a new update adapter on every invocation.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.AlbumUpdateAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumUpdateAdapterFactory extends Lambda<AlbumUpdateAdapter> implements Function0<AlbumUpdateAdapter> {
    /**
     * The shared INSTANCE holds no fields, so reusing it across callers carries no state.
     */
    public static final AlbumUpdateAdapterFactory INSTANCE = new AlbumUpdateAdapterFactory();

    @Override
    public final AlbumUpdateAdapter invoke() {
        return new AlbumUpdateAdapter();
    }

    AlbumUpdateAdapterFactory() {
        super(0);
    }
}
