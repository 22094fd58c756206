/*
 * Returns the live id passed to the outline screen in the intent extra named liveId, or null when
 * the intent has no such extra.
 */
package com.ixveno.light.live.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveIdProvider extends Lambda<String> implements Function0<String> {
    final PayLiveOutlineActivity activity;

    @Override
    public final String invoke() {
        return this.activity.getIntent().getStringExtra("liveId");
    }

    LiveIdProvider(PayLiveOutlineActivity activity) {
        super(0);
        this.activity = activity;
    }
}
