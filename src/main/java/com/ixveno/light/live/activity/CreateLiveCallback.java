/*
 * Handles the server reply to a create-live request. On success with RTC credentials, it copies
 * them into an RtcAuthInfo and launches LiveOpenActivity with the name, cover, description and
 * timestamp captured when the request was made. On error it shows a toast. The loading dialog is
 * dismissed in onComplete, which onError calls itself.
 */
package com.ixveno.light.live.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.live.bean.LiveOpenBean;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class CreateLiveCallback extends BaseObserver<LiveOpenBean> {
    final LiveCreateActivity activity;
    /**
     * These values are captured at request time and passed on unchanged to LiveOpenActivity.
     */
    final String name;
    final String cover;
    final String description;
    final long timestamp;

    CreateLiveCallback(LiveCreateActivity activity,
                       String name,
                       String cover,
                       String description,
                       long timestamp) {
        this.activity = activity;
        this.name = name;
        this.cover = cover;
        this.description = description;
        this.timestamp = timestamp;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String msg) {
        // The server message is preferred; an empty or null message falls back to the generic
        // creation-failure string.
        if (!TextUtils.isEmpty(msg)) {
            activity.showToast(msg, false);
        } else {
            activity.showToast(R.string.live_create_fail, false);
        }
        // Called explicitly so the loading dialog is also dismissed on the error path.
        onComplete();
    }

    @Override
    public void onSuccess(LiveOpenBean it) {
        if (it == null) {
            // A null body throws NullPointerException rather than being ignored.
            Intrinsics.throwNpe();
        }
        // Without RTC data nothing is launched, and the user stays on this screen.
        if (it.getRtc() != null) {
            RtcAuthInfo rtcAuthInfo = new RtcAuthInfo();
            rtcAuthInfo.setAppId(it.getRtc().getAppID());
            rtcAuthInfo.setUserId(it.getRtc().getUserID());
            rtcAuthInfo.setChannelId(it.getRtc().getChannelID());
            rtcAuthInfo.setNonce(it.getRtc().getNonce());
            rtcAuthInfo.setTimestamp(it.getRtc().getTimestamp());
            rtcAuthInfo.setToken(it.getRtc().getToken());
            // The GSLB address list is copied into a String array for the auth info.
            rtcAuthInfo.setGslb(it.getRtc().getGSLB().toArray(new String[0]));
            LiveOpenActivity.Companion.launch(activity, 0,
                    name,
                    cover,
                    description,
                    rtcAuthInfo,
                    timestamp);
        }
    }
}
