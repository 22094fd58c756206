/*
 * RxJava Consumer that forwards each RelatedQuestionBean to a Kotlin Function1;
 * QuestionRoomService.getRelatedQuestion uses it as its success handler.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.RelatedQuestionBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RelatedQuestionConsumer<T> implements Consumer<RelatedQuestionBean> {
    final Function1 callback;

    RelatedQuestionConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(RelatedQuestionBean relatedQuestionBean) {
        Function1 function = this.callback;
        // A null value throws here, so the callback only ever sees a delivered bean.
        Intrinsics.checkExpressionValueIsNotNull(relatedQuestionBean, "it");
        function.invoke(relatedQuestionBean);
    }
}
