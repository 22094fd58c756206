/*
 * Stateless Kotlin supplier that creates a new MusicLocalAdapter on each invoke. Its single shared
 * INSTANCE avoids allocating a new factory for each use.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.MusicLocalAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicLocalAdapterFactory extends Lambda<MusicLocalAdapter> implements Function0<MusicLocalAdapter> {
    public static final MusicLocalAdapterFactory INSTANCE = new MusicLocalAdapterFactory();

    MusicLocalAdapterFactory() {
        super(0);
    }

    @Override
    public final MusicLocalAdapter invoke() {
        return new MusicLocalAdapter();
    }
}
