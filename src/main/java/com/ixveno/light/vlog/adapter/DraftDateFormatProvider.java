package com.ixveno.light.vlog.adapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The date shown for a draft older than a day, such as "2021-03-08".
 */
final class DraftDateFormatProvider extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DraftDateFormatProvider INSTANCE = new DraftDateFormatProvider();

    DraftDateFormatProvider() {
        super(0);
    }

    @Override
    public SimpleDateFormat invoke() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }
}
