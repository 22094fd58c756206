package com.ixveno.light.live.activity;

import android.app.Activity;

import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

public final class PayLivePermissionCallback extends BasePermissionCallback {
   final PayLiveDetailActivity activity2;

   /**
    * The start dialog opens only after every requested permission has been granted.
    */
   @Override
   public void onAllPermissionsGranted() {
      this.activity2.getMStartDialog().show();
   }

   PayLivePermissionCallback(PayLiveDetailActivity activity, Activity hostActivity, int requestCode, int mode) {
      super(hostActivity, requestCode, mode);
      this.activity2 = activity;
   }
}
