package com.ixveno.light.activity.vloglist;

import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

/**
 * A page listing long videos page by page.
 */
public interface VlogListView extends MvpView2 {
    /**
     * A loaded page; isRefresh for the first page, isLastPage when nothing follows.
     */
    void setVlogList(RecommendDiaryBean bean, boolean isRefresh, boolean isLastPage);

    void emptyList();

    void requestError();

    void networkError();

    void hideNoNetView();
}
