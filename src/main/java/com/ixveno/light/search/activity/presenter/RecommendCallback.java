/*
 * Observer for a recommendation request. It keeps the search type and page it was made for, so the
 * view learns which type failed or finished and whether the response was for page 1.
 */
package com.ixveno.light.search.activity.presenter;

import com.ixveno.light.search.bean.SearchResultBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendCallback extends BaseObserver<SearchResultBean> {
    final SearchPresenterImpl presenter;
    final String searchType;
    final int firstPage;

    RecommendCallback(SearchPresenterImpl presenter, String searchType, int firstPage) {
        this.presenter = presenter;
        this.searchType = searchType;
        this.firstPage = firstPage;
    }

    @Override
    public void onError(Throwable e) {
        // A null error throws here, before the view is touched.
        Intrinsics.checkParameterIsNotNull(e, "e");
        presenter.mProxyView.dismissLoading();
        presenter.mProxyView.requestFail(this.searchType);
    }

    @Override
    public void onSuccess(SearchResultBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        presenter.mProxyView.dismissLoading();
        // Reports the search type the caller asked for, even when all was sent as feed.
        presenter.mProxyView.recommendFinish(t, this.searchType, this.firstPage == 1);
    }
}
