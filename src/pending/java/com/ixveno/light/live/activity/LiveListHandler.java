package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;

final class LiveListHandler extends d.f.b.w implements d.f.a.l_2 {
    final LiveManageActivity activity;

    @Override
    public Object invoke(Object obj) {
        invoke((MyLiveBean) obj);
        return d.H.INSTANCE;
    }

    public final void invoke(MyLiveBean myLiveBean) {
        // Null data fails fast here. The list update itself is left to the activity's static
        // setList.
        d.f.b.v.checkParameterIsNotNull(myLiveBean, "it");
        LiveManageActivity.setList(this.activity, myLiveBean);
    }

    LiveListHandler(LiveManageActivity liveManageActivity) {
        super(1);
        this.activity = liveManageActivity;
    }
}
