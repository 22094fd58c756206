/*
 * Click handler for TeamClockDetailFragment that NoDoubleClickListener filters against repeated
 * taps; it ends at once when the fragment's earlyGoalDone flag is set.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockDetailFirstClickListener extends NoDoubleClickListener {
    final TeamClockDetailFragment fragment;

    ClockDetailFirstClickListener(TeamClockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (fragment.earlyGoalDone) {
            return;
        }

    }
}
