/*
 * Starts recommendation and keyword searches. Each one checks connectivity, shows loading for page
 * 1, maps the search type to the type actually sent, and gives SearchRepository a callback that
 * keeps the caller's type and page.
 */
package com.ixveno.light.search.activity.presenter;

import com.ixveno.light.search.api.SearchRepository;
import com.ixveno.light.search.activity.contract.SearchPresenter;
import com.ixveno.light.search.activity.contract.SearchView;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchPresenterImpl extends MvpPresenter<SearchView> implements SearchPresenter {

    @Override
    public void recommed(String searchType, String keywords, int firstPage) {
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        Intrinsics.checkParameterIsNotNull(keywords, "keywords");

        // When offline, failure is reported to the view and no request is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            mProxyView.dismissLoading();
            mProxyView.requestFail(searchType);
            return;
        }
        // Loading is shown only for page 1; later pages load without it.
        if (firstPage == 1) {
            mProxyView.showLoading();
        }
        // Recommendations for all are sent as feed on every page; for example, all with page 3
        // asks for feed, and the callback still reports all.
        String requestType = Intrinsics.areEqual(searchType, "all") ? "feed" : searchType;
        SearchRepository.obtain().getRecommendResult(requestType, keywords, firstPage, new RecommendCallback(this, searchType, firstPage));
    }

    @Override
    public void search(String keywords, String searchType, int firstPage) {
        Intrinsics.checkParameterIsNotNull(keywords, "keywords");
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");

        // Same offline handling as recommed: loading is dismissed, failure is reported for the
        // given type, and no request is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            mProxyView.dismissLoading();
            mProxyView.requestFail(searchType);
            return;
        }

        if (firstPage == 1) {
            mProxyView.showLoading();
        }

        // "all" is only requested for the first page; later pages of "all" load the feed
        String requestType = Intrinsics.areEqual(searchType, "all") && firstPage != 1 ? "feed" : searchType;
        // The callback gets the caller's searchType, so for all on page 2 the request says feed
        // while the view still receives all.
        SearchRepository.obtain().search(keywords, requestType, firstPage, new SearchCallback(this, firstPage, searchType));
    }
}
