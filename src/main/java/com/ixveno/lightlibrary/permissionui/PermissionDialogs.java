/*
 * Static shortcuts for permission prompts. initPermissionsDialog shows a plain AlertDialog whose
 * positive button opens the installed-applications settings screen and whose negative button runs
 * the caller's listener. The showCustomPermissionDialog overloads build and show a
 * PermissionDialog in one call, differing only in whether ids or strings are passed and whether a
 * cancel listener and button texts are set.
 */
package com.ixveno.lightlibrary.permissionui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.lightlibrary.StringIds;

public class PermissionDialogs {


    /*
     *初始化权限不可用提示框
     */
    public static void initPermissionsDialog(Activity activity, int message, DialogInterface.OnClickListener cancel) {
        // Resolves the message id through the activity, then delegates to the String overload.
        initPermissionsDialog(activity, activity.getString(message), cancel);
    }


    /*
     *初始化权限不可用提示框
     */
    public static void initPermissionsDialog(Activity activity, String message, DialogInterface.OnClickListener cancel) {

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(StringIds.setting, new AppSettingsClickListener(activity))
                .setNegativeButton(StringIds.cancel, cancel).create();
        // Both cancel paths are turned off, so the dialog closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    public static void showCustomPermissionDialog(Activity activity, int title, int content) {
        new PermissionDialog.Builder(activity).setContent(content).setTitle(title).create().show();
    }

    public static void showCustomPermissionDialog(Activity activity, String title, String content) {
        new PermissionDialog.Builder(activity).setContent(content).setTitle(title).create().show();
    }

    public static void showCustomPermissionDialog(Activity activity, int title, int content, View.OnClickListener cancel) {
        new PermissionDialog.Builder(activity).setContent(content).setTitle(title).setCancelListener(cancel).create().show();
    }

    /**
     * A null or empty cancelText or settingText keeps the layout's default button label.
     */
    public static void showCustomPermissionDialog(Activity activity, String title, String content, String cancelText, String settingText, View.OnClickListener cancel) {
        new PermissionDialog.Builder(activity).setContent(content).setTitle(title).setCancelStr(cancelText).setSettingStr(settingText).setCancelListener(cancel).create().show();
    }

}
