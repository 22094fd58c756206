/*
 * Lazily creates a fresh template step adapter each time; one shared instance serves all callers,
 * since it captures nothing.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.adapter.TemplateStepAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateStepAdapterFactory extends Lambda<TemplateStepAdapter> implements Function0<TemplateStepAdapter> {
    public static final TemplateStepAdapterFactory INSTANCE = new TemplateStepAdapterFactory();

    @Override
    public final TemplateStepAdapter invoke() {
        return new TemplateStepAdapter();
    }

    TemplateStepAdapterFactory() {
        super(0);
    }
}
