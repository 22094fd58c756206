/*
 * Zero-argument Kotlin function that returns a new user adapter on every invoke; it is stateless,
 * so one shared instance is exposed.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.search.adapter.SearchHomeUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserAdapterFactory extends Lambda<SearchHomeUserAdapter> implements Function0<SearchHomeUserAdapter> {
    public static final UserAdapterFactory INSTANCE = new UserAdapterFactory();

    UserAdapterFactory() {
        super(0);
    }

    @Override
    public final SearchHomeUserAdapter invoke() {
        return new SearchHomeUserAdapter();
    }
}
