/*
 * Debounced click on the audience tab header that moves the dialog's pager to the audience page,
 * and TabPageChangeListener then restyles the tabs.
 */
package com.ixveno.light.studyroom.fragment;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AudienceTabClickListener extends DebouncedClickListener {
    final LiveRoomUserListDialogFragment fragment;

    AudienceTabClickListener(LiveRoomUserListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        fragment.viewPager.setCurrentItem(fragment.audienceTabIndex);
    }
}
