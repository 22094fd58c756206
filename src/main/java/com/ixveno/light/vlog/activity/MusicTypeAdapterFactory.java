/*
 * Stateless singleton no-argument function whose every invoke returns a new MusicTypeAdapter, so a
 * caller needing one adapter must keep the first result.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.MusicTypeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicTypeAdapterFactory extends Lambda<MusicTypeAdapter> implements Function0<MusicTypeAdapter> {
    public static final MusicTypeAdapterFactory INSTANCE = new MusicTypeAdapterFactory();

    MusicTypeAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MusicTypeAdapter invoke() {
        return new MusicTypeAdapter();
    }
}
