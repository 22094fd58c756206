/*
 * Stateless singleton function object that returns a fixed two-element list of labels, with the
 * same order on every call.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AmPmLabelsProvider extends Lambda<List<? extends String>> implements Function0<List<? extends String>>
{
    public static final AmPmLabelsProvider  INSTANCE = new AmPmLabelsProvider();
    
    AmPmLabelsProvider() 
    {
        super(0);
    }
    
    /**
     * A new list is built on each invoke rather than cached.
     */
    @Override
    public final List<String> invoke() 
    {
        return CollectionsKt.listOf(new String[] { "\u4e0a\u5348", "\u4e0b\u5348" });
    }
}
