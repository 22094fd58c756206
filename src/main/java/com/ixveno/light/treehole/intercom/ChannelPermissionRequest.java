/*
 * Permission callback that hands its title and message resources to BasePermissionCallback. Once
 * all requested permissions are granted, it asks the view model to connect to the channel with a
 * null argument.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;

import com.ixveno.lightlibrary.permissionui.BasePermissionCallback;

class ChannelPermissionRequest extends BasePermissionCallback {
    final IntercomViewModel model;

    ChannelPermissionRequest(IntercomViewModel intercomViewModel, Activity activity, int title, int message) {
        super(activity, title, message);
        this.model = intercomViewModel;
    }

    @Override
    public void onAllPermissionsGranted() {
        this.model.connectToChannel(null);
    }
}
