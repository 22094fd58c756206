/*
 * Zero-argument function that returns a new three-element array of institution-type labels on each
 * call; it holds no state, so one shared INSTANCE is kept.
 */
package com.ixveno.light.identify.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstitutionTypesProvider extends Lambda<String[]> implements Function0<String[]> {
    public static final InstitutionTypesProvider INSTANCE = new InstitutionTypesProvider();

    InstitutionTypesProvider() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        return new String[]{"企业", "新闻媒体", "其他"};
    }
}
