/*
 * Builds a formatter that writes year, month and day as digits separated by dots, using the
 * default locale.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DotDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final DotDateFormatFactory INSTANCE = new DotDateFormatFactory();

    @Override
    public final SimpleDateFormat invoke() {
        // A new instance per call keeps callers from sharing one mutable formatter.
        return new SimpleDateFormat("yyyy.MM.dd");
    }

    DotDateFormatFactory() {
        super(0);
    }
}
