/*
 * Permission callback for the camera request built by CameraPermissionClickListener; the host
 * activity, title and message go to BasePermissionCallback, and the owning listener is kept for
 * access back to it.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;

import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

class CameraPermissionRequest extends BasePermissionCallback {
    final CameraPermissionClickListener owner;

    CameraPermissionRequest(CameraPermissionClickListener owner, Activity hostActivity, String title, String message) {
        super(hostActivity, title, message);
        this.owner = owner;
    }

    public void onAllPermissionsGranted() {
    }
}
