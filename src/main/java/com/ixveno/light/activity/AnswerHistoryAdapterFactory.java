/*
 * Kotlin zero-argument function object that builds a new AnswerHistoryAdapter on each invoke; the
 * shared INSTANCE holds no state, so one object serves every caller.
 */
package com.ixveno.light.activity;

import com.ixveno.light.adapter.AnswerHistoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AnswerHistoryAdapterFactory extends Lambda<AnswerHistoryAdapter>
        implements Function0<AnswerHistoryAdapter> {
    public static final AnswerHistoryAdapterFactory INSTANCE = new AnswerHistoryAdapterFactory();

    @Override
    public final AnswerHistoryAdapter invoke() {
        return new AnswerHistoryAdapter();
    }

    AnswerHistoryAdapterFactory() {
        super(0);
    }
}
