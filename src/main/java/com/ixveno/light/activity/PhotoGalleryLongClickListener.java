/*
 * On a long press, records the image URL of the gallery's current page and asks
 * PhotoGalleryActivity to parse it for a QR code.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.bean.PhotoGalleryBO;

class PhotoGalleryLongClickListener implements View.OnLongClickListener {
    final PhotoGalleryActivity activity;

    PhotoGalleryLongClickListener(PhotoGalleryActivity photoGalleryActivity) {
        this.activity = photoGalleryActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        int currentItem = this.activity.viewPager.getCurrentItem();
        // With an out-of-range index or a null entry, currentUrl keeps its earlier value, and that
        // URL is the one parsed.
        if (currentItem >= 0 && currentItem < this.activity.photoList.size() && this.activity.photoList.get(currentItem) != null) {
            this.activity.currentUrl = ((PhotoGalleryBO) this.activity.photoList.get(currentItem)).getImageUrl();
        }
        this.activity.parseQRcodeBitmap();
        // The press is always reported as consumed.
        return true;
    }
}
