/*
 * Event message with a code and payload, bound to the one-day activity it was created for.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.lightlibrary.bean.EventMessage;

public final class EffortOneDaySecondEvent extends EventMessage<Object> {

    EffortOneDaySecondEvent(EffortOneDayActivity effortOneDayActivity, int code, Object data) {
        super(code, data);
        this.activity = effortOneDayActivity;
    }

    final EffortOneDayActivity activity;
}
