/*
 * Debounced click on the member tab header that moves the dialog's pager to the member page, index
 * 0, and TabPageChangeListener then restyles the tabs.
 */
package com.ixveno.light.studyroom.fragment;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class MemberTabClickListener extends DebouncedClickListener {
    final LiveRoomUserListDialogFragment fragment;

    MemberTabClickListener(LiveRoomUserListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        fragment.viewPager.setCurrentItem(fragment.memberTabIndex);
    }
}
