/*
 * Feeds a live-info response into the finished-live screen through activity.setData, as the
 * untyped Function1 invoke casts its argument and forwards it to the typed invoke.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.LiveInfoBean;
import com.ixveno.light.live.bean.LiveInfoResponseBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LiveInfoCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        invoke((LiveInfoResponseBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(LiveInfoResponseBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        LiveInfoBean data = it.getLive_info();
        if (data != null) {
            // Unlike the course-detail path, the duration is passed through unscaled and the two
            // counts are numbers turned into strings, so a count of 42 reaches setData as "42".
            activity.setData(data.getTitle(),
                    data.getDuration(),
                    String.valueOf(data.getLook_num()),
                    String.valueOf(data.getTalk_num()));
        }
    }

    LiveInfoCallback(final LiveDoneActivity activity) {
        super(1);
        this.activity = activity;
    }

    final LiveDoneActivity activity;
}
