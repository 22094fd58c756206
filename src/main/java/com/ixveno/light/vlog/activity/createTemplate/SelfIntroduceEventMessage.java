/*
 * Event message with a code and payload, tied to the self-introduction step activity that created
 * it.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.lightlibrary.bean.EventMessage;

public final class SelfIntroduceEventMessage extends EventMessage<Object> {

    SelfIntroduceEventMessage(SelfIntroduceStepActivity selfIntroduceStepActivity, int code, Object data) {
        super(code, data);
        this.activity = selfIntroduceStepActivity;
    }

    final SelfIntroduceStepActivity activity;
}
