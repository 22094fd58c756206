/*
 * Debounced click handler that, for the card view, opens the real-ID activity with the personal
 * fragment's identify data and request code 0, which that fragment's onActivityResult handles by
 * copying the card fields back.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.identify.activity.IdentifyRealIDActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class RealIdClickListener extends NoDoubleClickListener {
    final PersonalFragment fragment;

    @Override
    public void onNoDoubleClick(View v) {
        Integer id = v != null ? v.getId() : null;
        // The accessor throws if the fragment's identify data was never set.
        if (id != null && id == R.id.view_card) {
            IdentifyRealIDActivity.Companion.launch(this.fragment.activity, this.fragment, PersonalFragment.access$getMIdentifyBO$p(this.fragment), 0);
        }

    }

    RealIdClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }
}
