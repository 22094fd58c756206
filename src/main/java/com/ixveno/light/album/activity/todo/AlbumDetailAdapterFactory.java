/*
 * Supplies the album detail list adapter by delegating every invoke to the activity's initAdapter;
 * it builds nothing itself.
 */
package com.ixveno.light.album.activity.todo;

import com.ixveno.light.album.adapter.todo.AlbumDetailAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumDetailAdapterFactory extends Lambda<AlbumDetailAdapter> implements Function0<AlbumDetailAdapter> {
    final AlbumDetailActivity activity;

    AlbumDetailAdapterFactory( AlbumDetailActivity activity ) {
        super( 0 );
        this.activity = activity;
    }

    @Override
    public final AlbumDetailAdapter invoke() {
        // Each call runs initAdapter again; the result is not cached here.
        return activity.initAdapter();
    }
}
