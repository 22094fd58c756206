/*
 * Handles the result of the forward request that ForwardEditingActivity sends. Every callback
 * first dismisses loading. On success it posts the forward-edit event and the study-diary event
 * with the resource id, sets the editing activity's tag to 分享页 and finishes. Otherwise it shows an
 * error toast.
 */
package com.ixveno.light.share.activity;

import android.text.TextUtils;

import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ForwardCallback extends BaseObserver<BaseBean> {


    final ForwardEditingActivity activity;
    final long resourceId;

    ForwardCallback(ForwardEditingActivity editingActivity, long forwardResourceId) {
        activity = editingActivity;
        resourceId = forwardResourceId;
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        // Only a positive code with a non-empty message goes to the base observer's handling.
        // Anything else shows the generic 分享失败 toast.
        if (code > 0 && !TextUtils.isEmpty(message)) {
            super.onError(code, message);
        } else {
            activity.showToast("分享失败", false);
        }
    }

    @Override
    public void onSuccess(BaseBean data) {
        activity.dismissLoading();
        // A null body shows no toast and leaves the activity open.
        if (data != null) {
            if (data.isResult()) {
                activity.showToast("分享成功", true);
                EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_FORWARD_EDIT));
                EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_SHARE_STUDY_DIARY_SUC, resourceId));
                ForwardEditingActivity.TAG = "分享页";
                activity.finish();
            } else {
                String msg = data.getErrorMsg();
                // A failed result shows the server's error message, or 分享失败 when that message is
                // empty.
                msg = TextUtils.isEmpty(msg) ? "分享失败" : msg;
                activity.showToast(msg, false);
            }
        }
    }
}
