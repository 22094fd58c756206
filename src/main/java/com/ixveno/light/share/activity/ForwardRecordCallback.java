/*
 * Observer for the forwarding-record request that ForwardingActivity makes. On error it runs the
 * base error handling and then completes. On success it completes and then, for content types 3, 4
 * or 16 or for a diary forward, posts the study-diary share event with the resource id.
 */
package com.ixveno.light.share.activity;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ForwardRecordCallback extends BaseObserver<BaseBean> {

    final ForwardingActivity activity;
    final long resourceId;

    ForwardRecordCallback(ForwardingActivity aActivity, long forwardResourceId) {
        activity = aActivity;
        resourceId = forwardResourceId;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean data) {
        // Completion runs before the event is posted. A missing forwardData skips the event.
        super.onComplete();
        if (activity.forwardData != null && (activity.forwardData.getContentForwardingType() == 3
                || activity.forwardData.getContentForwardingType() == 4
                || activity.forwardData.getContentForwardingType() == 16
                || activity.forwardData.isForwardDiary())) {
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_SHARE_STUDY_DIARY_SUC, resourceId));
        }

    }

    @Override
    public void onNext(BaseBean data) {
        super.onNext(data);
    }
}
