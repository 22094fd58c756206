/*
 * Zero-argument function object that creates an empty map from string keys to lists of
 * ReportReasonItem, exposed as a shared singleton.
 */
package com.ixveno.lightlibrary.widget.report;

import com.ixveno.lightlibrary.bean.ReportReasonItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

final class HashMapFactory extends Lambda<HashMap<String, List<ReportReasonItem>>> implements Function0<HashMap<String, List<ReportReasonItem>>> {
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    @Override
    public final HashMap<String, List<ReportReasonItem>> invoke() {
        // Each call returns a new map, so callers never share the same instance.
        return new HashMap<>();
    }

    HashMapFactory() {
        super(0);
    }
}
