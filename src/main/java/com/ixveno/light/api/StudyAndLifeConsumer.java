/*
 * RxJava Consumer that hands each emitted StudyAndLifeBean, unchanged, to a Kotlin callback, so it
 * can serve as the onNext argument of a subscribe call.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class StudyAndLifeConsumer<T> implements Consumer<com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean>
{
    final Function1 callback;

    @Override
    public final void accept(StudyAndLifeBean studyAndLifeBean) {
        callback.invoke(studyAndLifeBean);
    }

    StudyAndLifeConsumer(Function1 callback)
    {
        this.callback = callback;
    }
}
