/*
 * No-argument Kotlin function that builds a new ShareAdapter each time it is invoked, from the
 * activity's mEventPresenter and its getTag value.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.adapter.diary.ShareAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedShareAdapterFactory extends Lambda<ShareAdapter> implements Function0<ShareAdapter> {
    final TeamFeedListActivity activity;

    FeedShareAdapterFactory(TeamFeedListActivity activity) {
        // The Lambda arity 0 matches the Function0 interface.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ShareAdapter invoke() {
        return new ShareAdapter(this.activity.mEventPresenter, this.activity.getTag());
    }
}
