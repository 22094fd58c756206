/*
 * A shared, no-argument function object that returns a new AlbumCollection on every invoke. One
 * INSTANCE is enough because it captures nothing.
 */
package com.ixveno.light.album.fragment;

import com.ixveno.light.matisse.internal.model.AlbumCollection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumCollectionProvider extends Lambda<AlbumCollection> implements Function0<AlbumCollection> {
    public static final AlbumCollectionProvider INSTANCE = new AlbumCollectionProvider();

    @Override
    public final AlbumCollection invoke() {
        return new AlbumCollection();
    }

    AlbumCollectionProvider() {
        super(0);
    }
}
