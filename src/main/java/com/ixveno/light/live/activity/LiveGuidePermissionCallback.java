/*
 * Once every requested permission is granted, shows a loading indicator and requests the live
 * list. The success and error callbacks each receive this object and reach the guide activity
 * through it, and both dismiss the loading.
 */
package com.ixveno.light.live.activity;

import android.app.Activity;

import com.ixveno.light.live.api.LiveRepository;
import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

public final class LiveGuidePermissionCallback extends BasePermissionCallback {
    @Override
    public void onAllPermissionsGranted() {
        activity.showLoading();
        // Requests page 0 of the list.
        LiveRepository.INSTANCE.getLiveList(0,
                new LiveRecordCallback(this),
                new NetErrorCallback(this));
    }

    LiveGuidePermissionCallback(final LiveGuideActivity activity, final Activity hostActivity, int titleRes, int backMsgRes) {
        super(hostActivity, titleRes, backMsgRes);
        this.activity = activity;
    }

    final LiveGuideActivity activity;
}
