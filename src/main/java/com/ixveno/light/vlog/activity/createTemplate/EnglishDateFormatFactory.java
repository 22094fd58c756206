/*
 * Builds an English-locale formatter for year, abbreviated month name and two-digit day, with
 * semicolons between the parts.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnglishDateFormatFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
    public static final EnglishDateFormatFactory INSTANCE = new EnglishDateFormatFactory();

    @Override
    public final SimpleDateFormat invoke() {
        // Locale.ENGLISH fixes the month abbreviation whatever the device language is; each call
        // returns a new instance.
        return new SimpleDateFormat("yyyy;MMM;dd", Locale.ENGLISH);
    }

    EnglishDateFormatFactory() {
        super(0);
    }
}
