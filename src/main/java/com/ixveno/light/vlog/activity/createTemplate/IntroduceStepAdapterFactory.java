/*
 * Lazily creates a fresh introduction-step adapter; the factory captures nothing, so one shared
 * instance serves all callers.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.adapter.IntroduceStepAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntroduceStepAdapterFactory extends Lambda<IntroduceStepAdapter> implements Function0<IntroduceStepAdapter> {
    public static final IntroduceStepAdapterFactory INSTANCE = new IntroduceStepAdapterFactory();

    @Override
    public final IntroduceStepAdapter invoke() {
        // A new adapter on each call, so no two lists share one.
        return new IntroduceStepAdapter();
    }

    IntroduceStepAdapterFactory() {
        super(0);
    }
}
