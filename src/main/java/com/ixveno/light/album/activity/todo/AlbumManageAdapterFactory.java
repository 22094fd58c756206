/*
 * A stateless singleton Kotlin function object that builds a new AlbumManageAdapter on each
 * invoke, so it can serve as the initializer of a lazy delegate.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.AlbumManageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumManageAdapterFactory extends Lambda<AlbumManageAdapter> implements Function0<AlbumManageAdapter> {
    public static final AlbumManageAdapterFactory INSTANCE = new AlbumManageAdapterFactory();

    AlbumManageAdapterFactory() {
        super(0);
    }

    @Override
    public final AlbumManageAdapter invoke() {
        return new AlbumManageAdapter();
    }
}
