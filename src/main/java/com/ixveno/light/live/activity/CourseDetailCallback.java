/*
 * Feeds a course-detail response into the finished-live screen. Kotlin's Function1 interface calls
 * the untyped invoke, which casts its argument and forwards it to the typed invoke. That method
 * passes the title, the scaled duration and the two counts to activity.setData.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.CourseDetailBO;
import com.ixveno.light.live.bean.CourseDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CourseDetailCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // A non-CourseDetailBean argument fails this cast with ClassCastException.
        invoke((CourseDetailBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(CourseDetailBean it) {
        // A null response throws here, before any field is read.
        Intrinsics.checkParameterIsNotNull(it, "it");
        CourseDetailBO data = it.getData();
        // A response without data leaves the screen unchanged.
        if (data != null) {
            // The duration string is parsed and integer-divided by 1000, so "125900" becomes 125;
            // a null or non-numeric string makes parseLong throw.
            activity.setData(
                    data.getTitle(),
                    Long.parseLong(data.getDuration_time()) / 1000,
                    data.getLook_num(),
                    data.getTalk_num());
        }

    }

    CourseDetailCallback(final LiveDoneActivity activity) {
        super(1);
        this.activity = activity;
    }

    final LiveDoneActivity activity;
}
