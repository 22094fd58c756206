/*
 * Response observer for the heartbeat report; onSuccess takes no action, so a successful report
 * changes no state.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class HeartReportCallback extends BaseObserver<BaseBean> {

    final HeartbeatConsumer parent;

    HeartReportCallback(HeartbeatConsumer consumer) {
        parent = consumer;
    }

    @Override
    public void onSuccess(BaseBean o) {
    }
}
