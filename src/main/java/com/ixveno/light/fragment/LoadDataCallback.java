/*
 * Applies the result of one learning-hall feed request to the fragment: it stops the refresh
 * spinner, reports failure, or puts the page into the adapter. It then sets the empty state and
 * the load-more footer. The page number given at construction decides between replacing and
 * appending.
 */
package com.ixveno.light.fragment;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows one page of the learning-hall feed: page 1 replaces the list, later pages are appended.
 * An empty page ends load-more.
 */
final class LoadDataCallback implements Function1<StudyAndLifeBean, Unit> {
    final LearningHallFragment fragment;
    final int page;

    LoadDataCallback(LearningHallFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public Unit invoke(StudyAndLifeBean bean) {
        // Stopped before the result is checked, so the spinner ends on failure as well as on
        // success.
        fragment.stopFresh();
        BaseLoadMoreModule loadMoreModule = fragment.getAdapter().getLoadMoreModule();
        LoadingLayout statusLayout = fragment.statusLayout;
        if (!bean.isResult()) {
            fragment.showToast(bean.getErrorMsg(), false);
            if (loadMoreModule != null) {
                loadMoreModule.loadMoreFail();
            }
            if (statusLayout != null) {
                statusLayout.setStatus(2);
            }
            return Unit.INSTANCE;
        }
        ArrayList<StudyAndLifeBO> list = fragment.arrangementData(bean);
        // A null list counts as an empty page, so on page 1 it clears the adapter and on any page
        // it ends load-more.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            fragment.isRefresh = false;
            fragment.getAdapter().setList(list);
        } else {
            fragment.getAdapter().addData(list);
        }
        // Checks the adapter's whole data, not the new page, so an empty later page after earlier
        // items does not set status 1.
        if (statusLayout != null && fragment.getAdapter().getData().isEmpty()) {
            statusLayout.setStatus(1);
        }
        if (loadMoreModule != null) {
            if (list.isEmpty()) {
                loadMoreModule.loadMoreEnd();
            } else {
                loadMoreModule.loadMoreComplete();
            }
        }
        return Unit.INSTANCE;
    }
}
