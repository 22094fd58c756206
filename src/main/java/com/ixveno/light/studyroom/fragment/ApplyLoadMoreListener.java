/*
 * Answers the adapter's load-more request by fetching the next apply-list page, unless the list
 * has already reached its end.
 */
package com.ixveno.light.studyroom.fragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

class ApplyLoadMoreListener implements OnLoadMoreListener {
    final LiverApplyListDialogFragment fragment;

    ApplyLoadMoreListener(LiverApplyListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // At the end no request is made, and load-more is only switched back on.
        if (fragment.loadEnd) {
            fragment.adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            fragment.loadApplyList();
        }
    }
}
