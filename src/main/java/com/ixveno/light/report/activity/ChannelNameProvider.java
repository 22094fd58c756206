/*
 * Reads the "channelName" string extra from the activity's launching intent on every call,
 * yielding null when that extra was not supplied.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChannelNameProvider extends Lambda<String> implements Function0<String> {
    final ReportCommonActivity activity;

    ChannelNameProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke(){
        return activity.getIntent().getStringExtra("channelName");
    }
}
