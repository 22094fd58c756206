/*
 * Success callback after a pay Live is submitted from the create screen. It opens the notice
 * screen and then scans the app's tracked activity list. It finishes the first
 * PayCreateGuideActivity it finds, and last it finishes the create activity itself. The result
 * must be non-null or the parameter check throws.
 */
package com.ixveno.light.live.activity;

import android.app.Activity;

import com.ixveno.light.activity.todo.NoticePayLiveActivity;
import com.ixveno.light.album.activity.PayCreateGuideActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.Iterator;

final class NoticeLaunchHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<BaseBean, kotlin.Unit> {
    final PayLiveCreateActivity activity;

    @Override
    public kotlin.Unit invoke(BaseBean baseBean) {
        Object found;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseBean, "it");
        NoticePayLiveActivity.Companion.launch(this.activity);
        Iterable mActivitys = BaseApplication.mActivitys;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mActivitys, "BaseApplication.mActivitys");
        // Finish the first PayCreateGuideActivity still open, if any
        Iterator it = mActivitys.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end resets found to null, so a last element that is not a guide is
                // not taken as a match.
                found = null;
                break;
            }
            found = it.next();
            if (((Activity) found) instanceof PayCreateGuideActivity) {
                break;
            }
        }
        Activity guideActivity = (Activity) found;
        // When no guide is open, only the create screen is finished.
        if (guideActivity != null) {
            guideActivity.finish();
        }
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    NoticeLaunchHandler(PayLiveCreateActivity payLiveCreateActivity) {
        super(1);
        this.activity = payLiveCreateActivity;
    }
}
