/*
 * Receives an OnlinePayLiveBean response for MainActivity. When its data is present, the data is
 * stored in mOnlinePayLiveBean first, so it is in place when the getMLiveDlg2 dialog shows. A null
 * data field leaves both untouched.
 */
package com.ixveno.light.activity;

import com.ixveno.light.live.bean.OnlinePayLiveBO;
import com.ixveno.light.live.bean.OnlinePayLiveBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainOnlinePayHandler extends Lambda<Unit> implements Function1<OnlinePayLiveBean, Unit> {
    final MainActivity activity;

    @Override
    public Unit invoke(OnlinePayLiveBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        OnlinePayLiveBO data = it.getData();
        if (data != null) {
            this.activity.mOnlinePayLiveBean = data;
            this.activity.getMLiveDlg2().show();
        }
        return Unit.INSTANCE;
    }

    MainOnlinePayHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
