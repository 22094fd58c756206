/*
 * Handles a failed live-list request by dismissing the guide screen's loading indicator and
 * showing the network-error toast.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NetErrorCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Loading is cleared before the toast so the indicator does not stay up after a failure.
        permissionCallback.activity.dismissLoading();
        permissionCallback.activity.showToast(R.string.net_error, false);
    }

    NetErrorCallback(final LiveGuidePermissionCallback permissionCallback) {
        super(1);
        this.permissionCallback = permissionCallback;
    }

    final LiveGuidePermissionCallback permissionCallback;
}
