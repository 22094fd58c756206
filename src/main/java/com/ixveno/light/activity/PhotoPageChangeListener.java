/*
 * Tracks the gallery's selected page and shows it in the title as a 1-based position over the
 * photo count.
 */
package com.ixveno.light.activity;

import androidx.viewpager.widget.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoGalleryActivity activity;

    PhotoPageChangeListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition stays 0-based and only the title adds one. Java evaluates the expression
        // left to right, so the sum comes before the text: position 2 with 5 photos shows "3/5",
        // not "21/5".
        activity.currentPosition = position;
        activity.titleView.setText(activity.currentPosition + 1 + "/" + activity.photoList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
