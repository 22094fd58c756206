/*
 * A zero-argument function that returns a new DecimalFormat "0.00" on each call. It always shows
 * two decimals, so 3 becomes 3.00 and 2.5 becomes 2.50.
 */
package com.ixveno.light.wallet.activity;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TwoDecimalFormatProvider extends Lambda<DecimalFormat>
        implements Function0<DecimalFormat> {

    public static final TwoDecimalFormatProvider INSTANCE = new TwoDecimalFormatProvider();

    @Override
    public final DecimalFormat invoke() {
        return new DecimalFormat("0.00");
    }

    TwoDecimalFormatProvider() {
        super(0);
    }
}
