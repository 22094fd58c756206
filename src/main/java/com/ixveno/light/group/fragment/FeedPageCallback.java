/*
 * Handles a successful feed-page response for TeamFoundFragment. It stores the response tail ID as
 * the fragment's lastFeedId, fills the fragment's diary adapter and then sets that adapter's
 * load-more state.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.group.bean.FollowResponseBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class FeedPageCallback extends BaseObserver<FollowResponseBean> {
    final TeamFoundFragment teamFragment;
    final long startId;

    FeedPageCallback(TeamFoundFragment teamFoundFragment, long startId) {
        this.teamFragment = teamFoundFragment;
        this.startId = startId;
    }

    @Override
    public void onSuccess(FollowResponseBean followResponseBean) {
        // The tail ID is stored before the list is checked, so lastFeedId is updated even when the
        // page is empty.
        this.teamFragment.lastFeedId = followResponseBean.getTailID();
        List<StudyDiaryBO> followFeedList = followResponseBean.getFeedList();
        // A startId of 0 marks the first page, whose list replaces the adapter data or clears it
        // when empty; any other startId appends a non-null list.
        if (this.startId == 0L) {
            // 下拉刷新
            if (followFeedList != null && followFeedList.size() > 0) {
                this.teamFragment.diaryAdapter.replaceData(followFeedList);
            } else {
                // 没有数据
                this.teamFragment.diaryAdapter.setNewData(null);
            }
        } else {
            // 加载更多
            if (followFeedList != null) {
                this.teamFragment.diaryAdapter.addData(followFeedList);
            }
        }

        // Load-more ends when the server flags the end or when a page comes back empty, so isEnd
        // false with zero items still ends it; only a non-empty, non-final page completes.
        if (followResponseBean.isEnd()) {
            this.teamFragment.diaryAdapter.loadMoreEnd(false);
        } else {
            if (followFeedList == null || followFeedList.size() == 0) {
                this.teamFragment.diaryAdapter.loadMoreEnd(false);
            } else {
                this.teamFragment.diaryAdapter.loadMoreComplete();
            }
        }
    }
}
