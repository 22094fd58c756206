/*
 * Builds a save-image popup for the gallery activity held by its decode task, wiring in that
 * activity's click listener, and shows it centered over the activity's parent layout.
 */
package com.ixveno.light.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class PopupShowTask implements Runnable {
    final PhotoGalleryQrDecodeTask task;

    PopupShowTask(PhotoGalleryQrDecodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        PhotoGalleryActivity galleryActivity = this.task.activity;
        galleryActivity.savePopup = new SaveImagePopupWindow(galleryActivity, galleryActivity.clickListener, false);
        // The new popup is stored on the activity even when it is finishing; in that case only the
        // showing is skipped.
        if (!this.task.activity.isFinishing()) {
            this.task.activity.savePopup.showAtLocation((View) this.task.activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
        }
    }
}
