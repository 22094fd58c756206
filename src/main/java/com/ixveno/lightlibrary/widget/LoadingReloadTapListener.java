/*
 * Click listener that passes the clicked view to the LoadingLayout's current onReloadListener,
 * looked up on each click, and ignores clicks while it is null.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

class LoadingReloadTapListener implements View.OnClickListener {
	final LoadingLayout loadingLayout;

	LoadingReloadTapListener(LoadingLayout loadingLayout) {
		this.loadingLayout = loadingLayout;
	}

    @Override
    public void onClick(View v) {
        if (loadingLayout.onReloadListener != null) {
            loadingLayout.onReloadListener.onReload(v);
        }
    }
}
