/*
 * RxJava Consumer that passes each StudyCreateRoomBean it receives to a Kotlin one-argument
 * callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.studyroom.bean.StudyCreateRoomBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class StudyCreateRoomConsumer<T> implements Consumer<StudyCreateRoomBean> {
    final Function1 callback;

    StudyCreateRoomConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(StudyCreateRoomBean studyCreateRoomBean) {
        Function1 oneArgFunction = this.callback;
        // Throws if the bean is null, so the callback never receives null.
        Intrinsics.checkExpressionValueIsNotNull(studyCreateRoomBean, "it");
        oneArgFunction.invoke(studyCreateRoomBean);
    }
}
