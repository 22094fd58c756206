/*
 * Kotlin one-argument callback for MyDiaryAndVlogActivity. When given 12, it stores index 1 and
 * moves the vp_list ViewPager to the activity's stored index; any other value is ignored.
 */
package com.ixveno.light.activity;

import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MyDiaryTabListener extends Lambda implements Function1 {
    final MyDiaryAndVlogActivity activity;

    @Override
    public Object invoke(Object o) {
        // The generic argument is unboxed as a Number so the int overload does the work, and the
        // result is always Unit.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        if (i == 12) {
            this.activity.setIndex(1);
            ViewPager viewPager = (ViewPager) this.activity._$_findCachedViewById(ViewIds.vp_list);
            viewPager.setCurrentItem(this.activity.getIndex());
        }
    }

    MyDiaryTabListener(MyDiaryAndVlogActivity myDiaryAndVlogActivity) {
        super(1);
        this.activity = myDiaryAndVlogActivity;
    }
}
