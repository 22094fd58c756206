/*
 * Starts the owning dynamic adapter's upgrade service whenever NoDoubleClickListener delivers a
 * click through onNoDoubleClick.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DynamicRefreshClickListener extends NoDoubleClickListener {
    final DynamicAdapter adapter;

    DynamicRefreshClickListener(DynamicAdapter dynamicAdapter) {
        adapter = dynamicAdapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        adapter.startUpgradeService();
    }
}
