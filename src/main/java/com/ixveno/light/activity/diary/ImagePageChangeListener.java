/*
 * Keeps the image counter text and the dot indicator in step with the selected page of the diary's
 * image pager.
 */
package com.ixveno.light.activity.diary;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for the image ViewPager
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final DiaryDetailsActivity activity;

    ImagePageChangeListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based and uses the size of the activity's image list. Selecting
        // position 2 of five images shows 3/5, while the indicator below still receives the
        // 0-based 2.
        activity.pageIndexView.setText((position + 1) + "/" + activity.imageViewItems.size());
        activity.indicatorView.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
