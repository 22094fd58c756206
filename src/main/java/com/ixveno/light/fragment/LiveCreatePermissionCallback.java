/*
 * Opens the live-creation screen once every requested permission is granted. The screen is
 * launched from the activity of the workbench fragment, reached through the click listener holder.
 * The title and message ids go to the base permission callback.
 */
package com.ixveno.light.fragment;

import android.app.Activity;

import com.ixveno.light.live.activity.LiveCreateActivity;
import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCreatePermissionCallback extends BasePermissionCallback {
    final WorkbenchClickListener holder;

    LiveCreatePermissionCallback(Activity activity, int title, int message, WorkbenchClickListener holder) {
        super(activity, title, message);
        this.holder = holder;
    }

    @Override
    public void onAllPermissionsGranted() {
        LiveCreateActivity.Companion companion = LiveCreateActivity.Companion;
        // Follows the holder to its owner and then to the workbench fragment, so that chain must
        // still lead to the fragment when permission is granted.
        Activity activity = this.holder.owner.fragment.activity;
        // Throws if the workbench fragment has no activity at this point.
        Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
        companion.launch(activity);
    }
}
