/*
 * Hands each quick-join result emitted by an RxJava stream to a stored Kotlin one-argument
 * callback, ignoring the callback's return value.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.StudyRoomQuickJoinBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class QuickJoinConsumer implements io.reactivex.functions.Consumer<StudyRoomQuickJoinBean> {
    final Function1 onSuccess;

    @Override
    public final void accept(StudyRoomQuickJoinBean studyRoomQuickJoinBean) {
        Function1 oneArgFunction = this.onSuccess;
        // A null result throws here, so the callback only ever receives a non-null bean.
        Intrinsics.checkExpressionValueIsNotNull(studyRoomQuickJoinBean, "it");
        oneArgFunction.invoke(studyRoomQuickJoinBean);
    }

    QuickJoinConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }
}
