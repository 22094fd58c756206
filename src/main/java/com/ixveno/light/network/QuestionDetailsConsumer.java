/*
 * RxJava Consumer that forwards each QuestionDetailsBean to a Kotlin Function1;
 * QuestionRoomService.getQuestionDetails uses it as its success handler.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QuestionDetailsBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class QuestionDetailsConsumer<T> implements Consumer<QuestionDetailsBean> {
    final Function1 callback;

    QuestionDetailsConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(QuestionDetailsBean questionDetailsBean) {
        Function1 function = this.callback;
        // Throws if the delivered value is null, before the callback is reached.
        Intrinsics.checkExpressionValueIsNotNull(questionDetailsBean, "it");
        function.invoke(questionDetailsBean);
    }
}
