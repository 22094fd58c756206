/*
 * Tap handler for the back control in TeamCreatorSettingNameActivity that routes the tap through
 * the activity's onBackPressed, with repeat taps filtered by NoDoubleClickListener.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

//返回键监听
class CreatorSettingBackClickListener extends NoDoubleClickListener {
    final TeamCreatorSettingNameActivity activity;

    CreatorSettingBackClickListener(TeamCreatorSettingNameActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View view) {
        activity.onBackPressed();
    }
}
