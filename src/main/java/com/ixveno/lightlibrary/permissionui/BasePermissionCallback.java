/*
 * Default PermissionCallback for a screen: onNextEnable and onNextDisable both show the same
 * custom PermissionDialog with the stored title and message, onError shows a fixed short toast
 * about the camera, and onAllPermissionsGranted is left to subclasses.
 */
package com.ixveno.lightlibrary.permissionui;

import android.app.Activity;
import android.widget.Toast;

public abstract class BasePermissionCallback implements PermissionCallback {

    private String title;
    private String message;
    private Activity activity;

    /**
     * Resource ids are resolved here at construction, so every later dialog reuses the already
     * resolved strings.
     */
    public BasePermissionCallback(Activity activity, int title, int message) {
        this.activity = activity;
        this.title = activity.getResources().getString(title);
        this.message = activity.getResources().getString(message);
    }


    public BasePermissionCallback(Activity activity, String title, String message) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }


    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "摄像头不可用，请查看设备是否支持", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNextDisable(String[] permissions) {
        PermissionDialogs.showCustomPermissionDialog(activity, title, message);
    }

    @Override
    public void onNextEnable(String[] permissions) {
        PermissionDialogs.showCustomPermissionDialog(activity, title, message);
    }

}
