/*
 * Lazily creates a new template data adapter each time it is invoked; the factory captures
 * nothing, so a single shared instance is used.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.adapter.TemplateDataAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateDataAdapterFactory extends Lambda<TemplateDataAdapter> implements Function0<TemplateDataAdapter> {
    public static final TemplateDataAdapterFactory INSTANCE = new TemplateDataAdapterFactory();

    @Override
    public final TemplateDataAdapter invoke() {
        return new TemplateDataAdapter();
    }

    TemplateDataAdapterFactory() {
        super(0);
    }
}
