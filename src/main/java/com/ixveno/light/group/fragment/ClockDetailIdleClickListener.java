package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * Click handler for TeamClockDetailFragment that filters repeated taps through
 * NoDoubleClickListener and keeps the fragment it was built with.
 */
class ClockDetailIdleClickListener extends NoDoubleClickListener {
    final TeamClockDetailFragment fragment;

    ClockDetailIdleClickListener(TeamClockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
