/*
 * Load-more callback for the outline adapter. Each time it fires, it asks the activity to request
 * data.
 */
package com.ixveno.light.live.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class OutlineLoadMoreListener implements OnLoadMoreListener {
    final LiveOutlineAdapterProvider outline;

    @Override
    public final void onLoadMore() {
        outline.activity.requestData();
    }

    OutlineLoadMoreListener(LiveOutlineAdapterProvider outline) {
        this.outline = outline;
    }
}
