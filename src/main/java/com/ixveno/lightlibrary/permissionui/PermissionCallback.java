/*
 * Outcome hooks for one permission request; PermissionResultConsumer picks a hook per result, and
 * the request's error path calls onError.
 */
package com.ixveno.lightlibrary.permissionui;

public interface PermissionCallback {

    /*
     *所有权限都已经被授予
     */
    void onAllPermissionsGranted();

    /*
     * 有一个或多个权限被拒绝
     */
    void onNextEnable(String[] permissions);


    /*
     *有一个或多个权限被拒绝或者 '不再询问' 被选中
     */
    void onNextDisable(String[] permissions);


    void onError(Throwable e);
}
