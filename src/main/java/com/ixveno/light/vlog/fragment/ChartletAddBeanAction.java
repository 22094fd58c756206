/*
 * A deferred action that, when invoked, adds one captured ChartletBean to the chartlet view of a
 * captured ChartletFragment, then returns Unit as a Kotlin Function0 requires.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChartletAddBeanAction extends Lambda implements Function0 {
    final ChartletFragment fragment;
    final ChartletBean bean;

    ChartletAddBeanAction(ChartletFragment chartletFragment, ChartletBean chartletBean) {
        super(0);
        this.fragment = chartletFragment;
        this.bean = chartletBean;
    }

    @Override
    public Object invoke() {
        addBean();
        return Unit.INSTANCE;
    }

    public final void addBean() {
        // getMChartletView is read when the action runs, not when it is built, so the bean goes to
        // whichever view the fragment holds at that moment.
        this.fragment.getMChartletView().addBean(this.bean);
    }
}
