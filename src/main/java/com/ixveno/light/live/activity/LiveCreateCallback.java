/*
 * Handles the response to a create-live request from LiveCreateActivity. A response carrying live
 * info starts the free live with its id, title, voice id and start time. An error shows the server
 * message, or a fallback string when that message is empty.
 */
package com.ixveno.light.live.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveInfoResponseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCreateCallback extends BaseObserver<LiveInfoResponseBean> {
    final LiveCreateActivity activity;

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String callBackMsg) {
        if (!TextUtils.isEmpty((CharSequence) callBackMsg)) {
            this.activity.showToast(callBackMsg, false);
        } else {
            this.activity.showToast(R.string.live_create_fail, false);
        }

        // Calling onComplete from the error path runs the base completion and dismisses the
        // loading dialog.
        this.onComplete();
    }

    @Override
    public void onSuccess(LiveInfoResponseBean baseBean) {
        // A null bean throws NullPointerException before anything starts.
        if (baseBean == null) {
            Intrinsics.throwNpe();
        }

        if (baseBean.getLive_info() != null) {
            this.activity.startFreeLive(baseBean.getLive_info().getId(), baseBean.getLive_info().getTitle(), baseBean.getLive_info().getVoice_id(), baseBean.getLive_info().getStart_time());
        }

    }

    LiveCreateCallback(LiveCreateActivity activity) {
        this.activity = activity;
    }
}
