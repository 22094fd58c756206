/*
 * Permission checks plus an Rx-based request entry point. requestRxPermissions subscribes to a
 * combined request and hands its result to PermissionResultConsumer, which calls
 * getDeniedPermissions to list what is still missing. getDeniedPermissions and hasPermissions
 * treat devices below Android M as holding every permission.
 */
package com.ixveno.lightlibrary.permissionui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.internal.$Gson$Preconditions;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Keeps input order; e.g. with CAMERA granted and RECORD_AUDIO denied the result is
     * {RECORD_AUDIO}, and below M it is an empty array.
     */
    static String[] getDeniedPermissions(Context context, String... permissions) {
        List<String> list = new ArrayList<>();
        int count = 0;
        for (String p : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)
                continue;
            list.add(p);
            count++;
        }
        return list.toArray(new String[count]);
    }

    public static boolean hasAudioAndCameraPermission(Context context) {
        // True only when neither permission is missing; always true below M.
        return hasPermissions(context, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).size() == 0;
    }

    /**
     * Despite the name, returns the permissions that are not granted, in input order; an empty
     * list means all are held.
     */
    public static List<String> hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new ArrayList<>();
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        return denied;

    }

    /**
     * Stops at the first denied permission; with no permissions passed it returns true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isAllGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!(context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED))
                return false;
        }
        return true;
    }

    /**
     * A null callback throws before any request is made. The Disposable from subscribe is dropped,
     * and stream errors go to callback.onError.
     */
    @SuppressLint("CheckResult")
    public static void requestRxPermissions(Context context, RxPermissions requester, PermissionCallback callback, String... permissions) {
        $Gson$Preconditions.checkNotNull(callback);
        requester.requestEachCombined(permissions).subscribe(new PermissionResultConsumer(callback, context, permissions), callback::onError);
    }
}
