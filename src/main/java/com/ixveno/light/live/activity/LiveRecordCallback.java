/*
 * Handles the live-list response requested after permissions are granted. The loading indicator is
 * dismissed first, so it is cleared on both outcomes. A successful response records whether live
 * creation is allowed and opens the create screen if the auth check passes. A failed response
 * shows its error message.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.im.AuthChecker;
import com.ixveno.light.live.bean.LiveRecordBean;
import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LiveRecordCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        invoke((LiveRecordBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(LiveRecordBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        permissionCallback.activity.dismissLoading();
        if (it.isResult()) {
            // Creation is enabled only for a positive count: a count of 0 stores false and a count
            // of 3 stores true.
            AppSettings.enableCreateLive(it.getCount() > 0);
            // The setting above is stored even when this check fails and the create screen is not
            // opened.
            if (AuthChecker.isAuthSuccess(permissionCallback.activity)) {
                LiveCreateActivity.Companion.launch(permissionCallback.activity);
            }
        } else {
            permissionCallback.activity.showToast(it.getErrorMsg(), false);
        }

    }

    LiveRecordCallback(final LiveGuidePermissionCallback permissionCallback) {
        super(1);
        this.permissionCallback = permissionCallback;
    }

    final LiveGuidePermissionCallback permissionCallback;
}
