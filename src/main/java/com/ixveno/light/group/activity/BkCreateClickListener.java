/*
 * Click handler that, with repeat taps filtered by its base class, asks GroupService to run
 * bkCreate for the host activity's group and bkTime, passing a BkRecordCallback for the result.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.group.api.GroupService;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class BkCreateClickListener extends NoDoubleClickListener {
    final TargetRecordListActivity activity;

    BkCreateClickListener(TargetRecordListActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View view) {
        // Both ids become strings by concatenation with an empty string; the callback gets this
        // listener so it can reach the activity.
        GroupService.obtain().bkCreate(1, activity.groupId + "", activity.bkTime + "", new BkRecordCallback
                (this));
    }
}
