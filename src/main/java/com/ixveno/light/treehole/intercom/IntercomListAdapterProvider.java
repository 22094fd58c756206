/*
 * Zero-argument factory that returns a new IntercomListAdapter on every call; it has no fields, so
 * the single shared INSTANCE can be reused anywhere.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.treehole.adapter.IntercomListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntercomListAdapterProvider extends Lambda<IntercomListAdapter> implements Function0<IntercomListAdapter> {
    public static final IntercomListAdapterProvider INSTANCE = new IntercomListAdapterProvider();

    @Override
    public final IntercomListAdapter invoke() {
        return new IntercomListAdapter();
    }

    IntercomListAdapterProvider() {
        super(0);
    }
}
