/*
 * Runs on the UI thread after an image upload succeeds. It stores the uploaded file's path and id
 * on TeamCreatorSettingNameActivity and loads the image with Glide. It then decides whether the
 * next-step controls are enabled and hides the loading indicator.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ixveno.lightlibrary.bean.UploadBean;

class SettingNameUploadSuccessRunnable implements Runnable {

    final UploadCallback owner;
    final UploadBean bean;

    SettingNameUploadSuccessRunnable(UploadCallback owner, UploadBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A null bean skips the photo update, but the buttons are still rechecked and loading is
        // still dismissed.
        if (bean != null) {
            owner.activity.groupPhotoPath = bean.getFilePath();
            owner.activity.teamCategory = bean.getFileId();

            Glide.with(owner.activity).
                    load(owner.activity.groupPhotoPath).
                    into(owner.activity.groupPhotoView);
        }

        // Both the trimmed name and teamIntro must be non-empty; a name of only spaces trims to
        // empty and disables both controls.
        if (TextUtils.isEmpty(owner.activity.teamNameEdit.getText().toString().trim())
                || TextUtils.isEmpty(owner.activity.teamIntro)) {
            owner.activity.rightTextView.setEnabled(false);
            owner.activity.nextLayout.setEnabled(false);
        } else {
            owner.activity.rightTextView.setEnabled(true);
            owner.activity.nextLayout.setEnabled(true);
        }

        owner.activity.dismissLoading();
    }

}
