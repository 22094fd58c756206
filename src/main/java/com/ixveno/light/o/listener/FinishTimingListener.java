/*
 * Callback pair reporting a failed or a successful timing finish, each given a FinishTimingBean.
 */
package com.ixveno.light.o.listener;

import com.ixveno.light.studyroom.bean.FinishTimingBean;

public interface FinishTimingListener {
    void finishTimingFail(FinishTimingBean bean);

    void finishTimingSuccess(FinishTimingBean bean);
}
