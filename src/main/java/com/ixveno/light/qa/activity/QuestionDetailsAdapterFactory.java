/*
 * Supplies the answering room's question list adapter. Each invoke() builds a new
 * QuestionDetailsAdapter for the activity, so callers must cache the result when they need a
 * single adapter.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.adapter.QuestionDetailsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuestionDetailsAdapterFactory extends Lambda<QuestionDetailsAdapter> implements Function0<QuestionDetailsAdapter> {
    final AnsweringRoomActivity activity;

    @Override
    public final QuestionDetailsAdapter invoke() {
        return new QuestionDetailsAdapter(this.activity);
    }

    QuestionDetailsAdapterFactory(AnsweringRoomActivity answeringRoomActivity) {
        super(0);
        this.activity = answeringRoomActivity;
    }
}
