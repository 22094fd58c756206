/*
 * Creates the add-course click listener for PayLiveOutlineActivity. It hands the listener this
 * provider, whose activity field gives access to the course list and adapter.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayLiveAddCourseProvider extends Lambda<AddCourseClickListener> implements Function0<AddCourseClickListener> {
    final PayLiveOutlineActivity activity;

    @Override
    public final AddCourseClickListener invoke() {
        return new AddCourseClickListener(this);
    }

    PayLiveAddCourseProvider(PayLiveOutlineActivity activity) {
        super(0);
        this.activity = activity;
    }
}
