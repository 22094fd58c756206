/*
 * Shows the activity's start dialog once all requested permissions are granted, and passes the
 * host and the title and message resource ids to the base callback.
 */
package com.ixveno.light.live.activity;

import android.app.Activity;

import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

public final class PayLivePermissionCallback extends BasePermissionCallback {
   final PayLiveDetailActivity activity;

   @Override
   public void onAllPermissionsGranted() {
      this.activity.getMStartDialog().show();
   }

   PayLivePermissionCallback(PayLiveDetailActivity activity, Activity hostActivity, int title, int message) {
      super(hostActivity, title, message);
      this.activity = activity;
   }
}
