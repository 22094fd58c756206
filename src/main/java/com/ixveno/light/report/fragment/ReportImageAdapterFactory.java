/*
 * Supplies a new ReportImageAdapter on every call. The fragment gives this single instance to
 * Kotlin's lazy, so the adapter is built only once, on first access.
 */
package com.ixveno.light.report.fragment;

import com.ixveno.light.report.adapter.ReportImageAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 举报图片adapter
 */
final class ReportImageAdapterFactory extends Lambda<ReportImageAdapter>
        implements Function0<ReportImageAdapter> {
    public static final ReportImageAdapterFactory INSTANCE = new ReportImageAdapterFactory();

    @Override
    public final ReportImageAdapter invoke() {
        return new ReportImageAdapter();
    }

    ReportImageAdapterFactory() {
        super(0);
    }

}
