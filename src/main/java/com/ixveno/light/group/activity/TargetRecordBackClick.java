/*
 * Back button on the target record list; it finishes the activity directly instead of going
 * through onBackPressed.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TargetRecordBackClick extends NoDoubleClickListener {
    final TargetRecordListActivity activity;

    TargetRecordBackClick(TargetRecordListActivity targetRecordListActivity) {
        this.activity = targetRecordListActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.finish();
    }
}
