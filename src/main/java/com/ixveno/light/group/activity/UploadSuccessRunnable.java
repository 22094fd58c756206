/*
 * Runs on the UI thread after an upload succeeds in the name-and-contract screen. It stores the
 * file path and file ID on the activity, loads the image into the group photo view, recomputes
 * whether the next controls are enabled, and closes the loading dialog.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ixveno.lightlibrary.bean.UploadBean;

class UploadSuccessRunnable implements Runnable {
    final ContractUploadCallback outer;
    final UploadBean uploadBean;

    UploadSuccessRunnable(ContractUploadCallback outer, UploadBean uploadBean) {
        this.outer = outer;
        this.uploadBean = uploadBean;
    }

    @Override
    public void run() {
        // A null result skips the photo update but still re-checks the controls and closes the
        // loading dialog.
        if (uploadBean != null) {
            outer.activity.groupPhotoPath = uploadBean.getFilePath();
            outer.activity.teamLimit = uploadBean.getFileId();
            Glide.with(outer.activity).load(outer.activity.groupPhotoPath).into(outer.activity.groupPhotoView);
        }
        // Next is enabled only when both the trimmed name and the trimmed intro are non-empty.
        if (!TextUtils.isEmpty(outer.activity.teamNameEdit.getText().toString().trim())
                && !TextUtils.isEmpty(outer.activity.teamIntroEdit.getText().toString().trim())) {
            outer.activity.rightTextView.setEnabled(true);
            outer.activity.nextLayout.setEnabled(true);
        } else {
            outer.activity.rightTextView.setEnabled(false);
            outer.activity.nextLayout.setEnabled(false);
        }
        outer.activity.dismissLoading();
    }
}
