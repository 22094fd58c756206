/*
 * Delivers each study-room details bean from an RxJava stream to a stored Kotlin one-argument
 * callback; the callback's return value is dropped.
 */
package com.ixveno.light.api2;

import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class StudyRoomDetailsConsumer implements io.reactivex.functions.Consumer<StudyRoomDetailsBean> {
    final Function1 onSuccess;

    @Override
    public final void accept(StudyRoomDetailsBean bean) {
        Function1 oneArgFunction = this.onSuccess;
        // Null beans throw here instead of reaching the callback.
        Intrinsics.checkExpressionValueIsNotNull(bean, "it");
        oneArgFunction.invoke(bean);
    }

    StudyRoomDetailsConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }
}
