/*
 * Stateless singleton function object that creates a date format in the China locale: the
 * half-of-day marker, then the hour on a 12-hour clock, then minutes.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AmPmTimeFormatProvider extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat>
{
    public static final AmPmTimeFormatProvider  INSTANCE = new AmPmTimeFormatProvider();
    
    AmPmTimeFormatProvider() 
    {
        super(0);
    }
    
    @Override
    public final SimpleDateFormat invoke() 
    {
        return new SimpleDateFormat("a hh:mm", Locale.CHINA);
    }
}
