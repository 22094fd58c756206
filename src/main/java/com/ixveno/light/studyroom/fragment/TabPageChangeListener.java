/*
 * Keeps the dialog's tab headers in step with the pager by passing each selected page index to
 * updateTabStyle, while scroll progress and state changes are ignored.
 */
package com.ixveno.light.studyroom.fragment;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveRoomUserListDialogFragment fragment;

    TabPageChangeListener(LiveRoomUserListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        fragment.updateTabStyle(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
