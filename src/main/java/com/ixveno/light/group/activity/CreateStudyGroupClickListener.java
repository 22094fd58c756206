/*
 * Debounced click handler on TeamCreatorActivity that opens CommonWebViewActivity on a fixed
 * study-group creation page.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CreateStudyGroupClickListener extends NoDoubleClickListener {

    final TeamCreatorActivity activity;

    CreateStudyGroupClickListener(TeamCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, CommonWebViewActivity.class);
        // The page address travels in the ACTIVITY_URL extra and is a constant; no group state
        // goes into it.
        intent.putExtra(
                "ACTIVITY_URL",
                "http://activity.example/MonkeyLightCommonWeb/TestReleased/createStudyGroup.html"
        );
        activity.startActivity(intent);
    }

}
