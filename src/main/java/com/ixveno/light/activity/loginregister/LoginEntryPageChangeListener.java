/*
 * Keeps guideIndicator in step with guidePager from onPageScrolled; the other two callbacks are
 * empty.
 */
package com.ixveno.light.activity.loginregister;

import androidx.viewpager.widget.ViewPager;

class LoginEntryPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoginEntryActivity activity;

    LoginEntryPageChangeListener(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        // position is the leftmost visible page. In a swipe from page 1 to page 2, the indicator
        // stays on 1 until page 2 fills the view.
        activity.guideIndicator.setCurrentIndex(position);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
