/*
 * Zero-argument Kotlin function that returns a new group adapter on every invoke.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.search.adapter.SearchHomeGroupAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GroupAdapterFactory extends Lambda<SearchHomeGroupAdapter> implements Function0<SearchHomeGroupAdapter> {
    /**
     * It keeps no state, so one shared instance serves all callers.
     */
    public static final GroupAdapterFactory INSTANCE = new GroupAdapterFactory();

    GroupAdapterFactory() {
        super(0);
    }

    @Override
    public final SearchHomeGroupAdapter invoke() {
        return new SearchHomeGroupAdapter();
    }
}
