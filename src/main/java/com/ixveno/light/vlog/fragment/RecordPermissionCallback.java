/*
 * Permission result handler for recording in a MusicFragment. When all permissions are granted, it
 * starts the fragment's record flow. Both the onNextDisable and onNextEnable outcomes show the
 * same dialog in the fragment's activity, using the record-permission title and content strings.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.permissionui.PermissionCallback;
import com.ixveno.lightlibrary.permissionui.PermissionDialogs;

public final class RecordPermissionCallback implements PermissionCallback {

  final MusicFragment fragment;

  RecordPermissionCallback(MusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAllPermissionsGranted() {
    fragment.onRecordPermissionGranted();
  }

  /**
   * The denied permission names in s are not used; the dialog text is fixed.
   */
  @Override public void onNextDisable(String[] s) {
    PermissionDialogs.showCustomPermissionDialog(fragment.activity,
        R.string.str_title_need_record_permission, R.string.str_content_need_record_permission);
  }

  @Override public void onNextEnable(String[] s) {
    PermissionDialogs.showCustomPermissionDialog(fragment.activity,
        R.string.str_title_need_record_permission, R.string.str_content_need_record_permission);
  }

  /**
   * Errors are ignored, so neither the dialog nor the record flow runs.
   */
  @Override public void onError(Throwable throwable) {

  }
}
