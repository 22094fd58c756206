/*
 * Singleton Kotlin Function0 that yields a new SimpleDateFormat per invoke, with a two-digit month
 * and day each followed by its Chinese unit character, e.g. 03月07日 for March 7.
 */
package com.ixveno.light.vlog.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class MonthDayFormat extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final MonthDayFormat INSTANCE = new MonthDayFormat();

    @Override
    public final SimpleDateFormat invoke() {
        return new SimpleDateFormat("MM月dd日");
    }

    MonthDayFormat() {
        super(0);
    }
}
