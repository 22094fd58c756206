package com.ixveno.light.live.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

/**
 * Zero-argument factory for a new "yyyy.MM.dd HH:mm" SimpleDateFormat in the default locale.
 * LiveManageAdapter passes INSTANCE to LazyKt.lazy, so each adapter builds its formatter once, on
 * first use.
 */
final class LiveTimeFormat extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final LiveTimeFormat INSTANCE = new LiveTimeFormat();

    LiveTimeFormat() {
        super(0);
    }

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm");
    }
}
