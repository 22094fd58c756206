/*
 * Lazily creates a new template type adapter on each call; a single stateless instance is shared.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.light.vlog.adapter.TemplateTypeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateTypeAdapterFactory extends Lambda<TemplateTypeAdapter> implements Function0<TemplateTypeAdapter> {
    public static final TemplateTypeAdapterFactory INSTANCE = new TemplateTypeAdapterFactory();

    @Override
    public final TemplateTypeAdapter invoke() {
        return new TemplateTypeAdapter();
    }

    TemplateTypeAdapterFactory() {
        super(0);
    }
}
