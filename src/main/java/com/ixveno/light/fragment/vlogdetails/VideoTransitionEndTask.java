/*
 * A Runnable kept by VideoTransitionPreDrawListener and reached through its fragment. It shows the
 * hidden layouts, creates and attaches eventPresenter, and builds the adapter, headers and click
 * listeners. Only then does it request the diary and replies and start the video.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.view.View;

import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;

/**
 * Runs when the player has slid into place: the rest of the page appears and loads, as initData
 * does for a page opened without the slide.
 */
final class VideoTransitionEndTask implements Runnable {
    final VideoTransitionPreDrawListener listener;

    VideoTransitionEndTask(VideoTransitionPreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        VlogDetailsFragment fragment = listener.fragment;
        // A fragment with no activity at this point does nothing: no views are shown and no
        // requests are made.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.detailRefreshLayout.setVisibility(View.VISIBLE);
        fragment.bottomLayout.setVisibility(View.VISIBLE);
        // eventPresenter is created only here. The share and report clicks check it for null until
        // then.
        fragment.eventPresenter = new VisitorDiaryPresenter();
        fragment.eventPresenter.attachView(fragment);
        fragment.eventPresenter.onCreate();
        fragment.eventPresenter.setStatisticsPage(fragment.sourcePage);
        // The adapter, headers and listeners are set up before the requests whose results they
        // will show.
        fragment.initAdapter();
        fragment.initReplyHeader();
        fragment.initHeaderViews();
        fragment.initClickListeners();
        fragment.updateEmptyState();
        fragment.presenter.getDiaryDetail(fragment.diaryId, fragment.sourcePage);
        fragment.presenter.getReplyList(fragment.diaryId, fragment.getLastReplyId(), fragment.sortType);
        // The video starts last, after its requests have been sent.
        fragment.playVideo();
    }
}
