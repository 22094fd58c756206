/*
 * Returns the "courseId" string extra from PayLiveDetailActivity's launch intent, which is read
 * again on every call. The result is null when the intent lacks that extra.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PayLiveDetailCourseIdProvider extends Lambda<String> implements Function0<String> {
    final PayLiveDetailActivity activity;

    @Override
    public final String invoke() {
        return activity.getIntent().getStringExtra("courseId");
    }

    PayLiveDetailCourseIdProvider(PayLiveDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
