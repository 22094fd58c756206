/*
 * Bk click handler on the target record list that sends a bk create request for the activity's
 * group id and bk time.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.adapter.TargetRecordListAdapter;
import com.ixveno.light.group.api.GroupService;

class TargetRecordBkListener implements TargetRecordListAdapter.RecordBkClickListener {
    final TargetRecordListActivity activity;

    TargetRecordBkListener(TargetRecordListActivity targetRecordListActivity) {
        this.activity = targetRecordListActivity;
    }

    @Override
    public void onBkClick() {
        GroupService obtain = GroupService.obtain();
        // Both values are sent as strings built by appending to an empty string. BkCallback
        // receives the response and fills the activity's share fields.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.activity.groupId);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        sb2.append(this.activity.bkTime);
        obtain.bkCreate(1, sb.toString(), sb2.toString(), new BkCallback(this));
    }
}
