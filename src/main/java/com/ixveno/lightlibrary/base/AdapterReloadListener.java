/*
 * Bridges a LoadingLayout reload request to the adapter: each onReload call, whatever view
 * triggered it, runs the adapter's refresh callback.
 */
package com.ixveno.lightlibrary.base;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

final class AdapterReloadListener implements LoadingLayout.OnReloadListener {
    final BaseAdapter adapter;

    @Override
    public final void onReload(View view) {
        adapter.getOnRefresh().invoke();
    }

    AdapterReloadListener(BaseAdapter baseAdapter) {
        adapter = baseAdapter;
    }
}
