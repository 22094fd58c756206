/*
 * Handles clicks in LiveMineActivity: the back icon finishes the activity, the audit banner opens
 * LiveManageActivity, and any other view or a null view does nothing.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class LiveMineClickListener extends NoDoubleClickListener {
    final LiveMineActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        Integer id = v == null ? null : v.getId();
        // This branch runs when the id is absent or is not the back icon, so it only has to check
        // for the banner.
        if (id == null || id != R.id.iv_back) {
            if (id != null) {
                if (id == R.id.tv_checking_info) {
                    LiveManageActivity.Companion.launch(activity);
                }
            }
        }else{
            activity.finish();
        }
    }

    LiveMineClickListener(LiveMineActivity activity) {
        this.activity = activity;
    }
}
