package com.ixveno.light.fragment.vlogdetails;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the replies after the last one shown, in the current sort.
 */
final class ReplyLoadMoreListener implements OnLoadMoreListener {
    final VlogDetailsFragment fragment;

    ReplyLoadMoreListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.presenter.getReplyList(fragment.diaryId, fragment.getLastReplyId(), fragment.sortType);
    }
}
