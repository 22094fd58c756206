/*
 * Returns the "chatIds" string extra of the activity's intent on each call, or null if the caller
 * did not put that extra.
 */
package com.ixveno.light.report.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChatIdsProvider extends Lambda<String> implements Function0<String> {
    final ReportCommonActivity activity;

    ChatIdsProvider(ReportCommonActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final String invoke(){
        return activity.getIntent().getStringExtra("chatIds");
    }
}
