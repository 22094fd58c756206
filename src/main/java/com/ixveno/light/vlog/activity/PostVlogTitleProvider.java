/*
 * Returns the activity's getFirstFramePath result as a String, calling it again on each invoke.
 */
package com.ixveno.light.vlog.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PostVlogTitleProvider extends Lambda<String> implements Function0<String> {
    final PostVlogActivity activity;

    PostVlogTitleProvider(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }

    public final String invoke() {
        return this.activity.getFirstFramePath();
    }
}
