/*
 * Single shared no-argument Kotlin function whose invoke builds a new HelpQuestionAdapter bound to
 * the item_help_question row layout, so every caller gets its own adapter.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建常见问题列表的适配器
 *
 */
final class HelpQuestionAdapterFactory extends Lambda<HelpQuestionAdapter> implements Function0<HelpQuestionAdapter> {
    public static final HelpQuestionAdapterFactory INSTANCE = new HelpQuestionAdapterFactory();

    @Override
    public final HelpQuestionAdapter invoke() {
        return new HelpQuestionAdapter(R.layout.item_help_question);
    }

    HelpQuestionAdapterFactory() {
        super(0);
    }
}
