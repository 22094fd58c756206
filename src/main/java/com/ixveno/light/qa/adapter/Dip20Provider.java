/*
 * Converts 20 dp to pixels with the adapter's context each time it is invoked; invoke boxes the
 * int to fit the untyped Function0 contract.
 */
package com.ixveno.light.qa.adapter;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Dip20Provider extends Lambda implements Function0 {
    final QuestionDetailsAdapter adapter;

    @Override
    public Object invoke() {
        return getDip20();
    }

    public final int getDip20() {
        // Recomputed on every call rather than stored.
        return ScreenUtils.dip2px(this.adapter.getMContext(), 20.0F);
    }

    Dip20Provider(QuestionDetailsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }
}
