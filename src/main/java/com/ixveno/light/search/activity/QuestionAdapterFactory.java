/*
 * Zero-argument Kotlin function that returns a new question adapter on every invoke; it is
 * stateless, so one shared instance is exposed.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.search.adapter.SearchHomeQuestionAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionAdapterFactory extends Lambda<SearchHomeQuestionAdapter> implements Function0<SearchHomeQuestionAdapter> {
    public static final QuestionAdapterFactory INSTANCE = new QuestionAdapterFactory();

    QuestionAdapterFactory() {
        super(0);
    }

    @Override
    public final SearchHomeQuestionAdapter invoke() {
        return new SearchHomeQuestionAdapter();
    }
}
