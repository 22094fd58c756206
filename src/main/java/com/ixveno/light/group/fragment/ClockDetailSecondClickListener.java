/*
 * Click handler for TeamClockDetailFragment, filtered against repeated taps by
 * NoDoubleClickListener, that ends at once when the fragment's lateGoalDone flag is set.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockDetailSecondClickListener extends NoDoubleClickListener {
    final TeamClockDetailFragment fragment;

    ClockDetailSecondClickListener(TeamClockDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onNoDoubleClick(View v) {
        if (fragment.lateGoalDone) {
            return;
        }
    }
}
