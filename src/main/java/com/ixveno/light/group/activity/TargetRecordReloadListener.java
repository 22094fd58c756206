/*
 * Reload action for the target record list's loading layout; it restarts loading through the
 * activity's autoRefresh.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

class TargetRecordReloadListener implements LoadingLayout.OnReloadListener {
    final TargetRecordListActivity activity;

    TargetRecordReloadListener(TargetRecordListActivity targetRecordListActivity) {
        this.activity = targetRecordListActivity;
    }

    @Override
    public void onReload(View view) {
        this.activity.autoRefresh();
    }
}
