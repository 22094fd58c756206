/*
 * Stateless Kotlin supplier that creates a new MusicListAdapter on each invoke. Its single shared
 * INSTANCE avoids allocating a new factory for each use.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.MusicListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicListAdapterFactory extends Lambda<MusicListAdapter> implements Function0<MusicListAdapter> {
    public static final MusicListAdapterFactory INSTANCE = new MusicListAdapterFactory();

    MusicListAdapterFactory() {
        super(0);
    }

    @Override
    public final MusicListAdapter invoke() {
        return new MusicListAdapter();
    }
}
