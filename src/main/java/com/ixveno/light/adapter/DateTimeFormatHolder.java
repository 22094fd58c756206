/*
 * Shared singleton function that builds a new year-month-day hour:minute:second SimpleDateFormat
 * on every invoke, so separate calls never get the same formatter instance.
 */
package com.ixveno.light.adapter;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DateTimeFormatHolder extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DateTimeFormatHolder INSTANCE = new DateTimeFormatHolder();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    DateTimeFormatHolder() {
        super(0);
    }
}
