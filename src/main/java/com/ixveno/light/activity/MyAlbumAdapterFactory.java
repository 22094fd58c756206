/*
 * A Kotlin-style no-argument function whose invoke builds a new MyAlbumAdapter on every call.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.MyAlbumAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MyAlbumAdapterFactory extends Lambda<MyAlbumAdapter>  implements Function0<MyAlbumAdapter>  {
    public static final MyAlbumAdapterFactory INSTANCE = new MyAlbumAdapterFactory();

    @Override
    public final MyAlbumAdapter invoke() {
        return new MyAlbumAdapter();
    }

    MyAlbumAdapterFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
