/*
 * Single shared no-argument Kotlin function whose invoke returns a new SponsorHistoryAdapter on
 * each call, so separate screens never share one adapter.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.SponsorHistoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建赞助历史列表的适配器
 *
 */
final class SponsorHistoryAdapterFactory extends Lambda<SponsorHistoryAdapter> implements Function0<SponsorHistoryAdapter> {
    public static final SponsorHistoryAdapterFactory INSTANCE = new SponsorHistoryAdapterFactory();

    @Override
    public final SponsorHistoryAdapter invoke() {
        return new SponsorHistoryAdapter();
    }

    SponsorHistoryAdapterFactory() {
        super(0);
    }
}
