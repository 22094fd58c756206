/*
 * Turns the single combined Permission emitted by the request into one PermissionCallback call. A
 * granted result calls onAllPermissionsGranted; otherwise the still-denied subset of the requested
 * permissions is recomputed from the context, and shouldShowRationale picks the hook: false goes
 * to onNextDisable, true to onNextEnable.
 */
package com.ixveno.lightlibrary.permissionui;

import android.content.Context;

import com.ixveno.lightlibrary.permission.rxpermissions.Permission;

import io.reactivex.functions.Consumer;

final class PermissionResultConsumer implements Consumer<Permission> {

    final PermissionCallback callback;

    final Context context;

    final String[] permissions;

    PermissionResultConsumer(PermissionCallback callback, Context context, String[] permissions) {
        this.callback = callback;
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (permission.granted) {
            callback.onAllPermissionsGranted();
        } else {
            String[] deniedPermissions = PermissionUtils.getDeniedPermissions(context, permissions);
            // 如果权限被拒绝，则显示对应的Dialog
            if (!permission.shouldShowRationale) {
                callback.onNextDisable(deniedPermissions);
            } else {
                callback.onNextEnable(deniedPermissions);
            }
        }
    }
}
