package com.ixveno.light.activity;

import android.view.View;

import android.view.Gravity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

class PhotoGalleryPopupWithStateTask implements Runnable {

    final PhotoGalleryQrDecodeTask holder;

    PhotoGalleryPopupWithStateTask(PhotoGalleryQrDecodeTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The last argument is true only when qrResult is set.
        holder.activity.savePopup = new SaveImagePopupWindow(holder.activity, holder.activity.clickListener, holder.activity.qrResult != null);
        // Showing is skipped while finishing, even though savePopup has already been replaced.
        if (holder.activity.isFinishing()) return;
        // Centred on the activity_parent_ll view with no offset.
        holder.activity.savePopup.showAtLocation((View) holder.activity.findViewById(R.id.activity_parent_ll), Gravity.CENTER, 0, 0);
    }
}
