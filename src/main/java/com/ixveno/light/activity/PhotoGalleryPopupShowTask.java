/*
 * A Runnable that builds a new save-image popup for the photo gallery, wired to the activity's
 * clickListener with its last flag false. It stores the popup in savePopup and shows it centered
 * over the activity_parent_ll view.
 */
package com.ixveno.light.activity;

import android.view.View;

import android.view.Gravity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class PhotoGalleryPopupShowTask implements Runnable {

    final PhotoGalleryQrDecodeTask holder;

    PhotoGalleryPopupShowTask(PhotoGalleryQrDecodeTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Each run replaces savePopup, so the activity keeps no reference to any popup built
        // earlier.
        holder.activity.savePopup = new SaveImagePopupWindow(holder.activity, holder.activity.clickListener, false);
        // Showing is skipped while finishing, after savePopup is replaced.
        if (holder.activity.isFinishing()) return;
        holder.activity.savePopup.showAtLocation((View) holder.activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
    }
}
