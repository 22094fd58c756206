/*
 * Observer for a keyword search. On success it checks, for page 1 only, whether the result is
 * empty for the requested type, and dismisses loading only when it is not. It then passes the
 * result to the view with the type the caller asked for. On error it dismisses loading and reports
 * failure for that type.
 */
package com.ixveno.light.search.activity.presenter;

import com.ixveno.light.search.activity.contract.SearchView;
import com.ixveno.light.search.bean.SearchResultBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCallback extends BaseObserver<SearchResultBean> {
    final SearchPresenterImpl presenter;
    final int firstPage;
    final String searchType;

    SearchCallback(SearchPresenterImpl presenter, int firstPage, String searchType) {
        this.presenter = presenter;
        this.firstPage = firstPage;
        this.searchType = searchType;
    }

    @Override
    public void onError(int code, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        presenter.mProxyView.dismissLoading();
        presenter.mProxyView.requestFail(this.searchType);
    }

    @Override
    public void onSuccess(SearchResultBean t) {
        // On the first page, an empty result for the requested type leaves the loading view in place
        boolean dismissLayout = false;
        if (this.firstPage == 1) {
            // A null response, a null list or an empty list each count as empty for that kind.
            boolean userEmpty = t == null || t.getUserList() == null || t.getUserList().isEmpty();
            boolean groupEmpty = t == null || t.getGroupList() == null || t.getGroupList().isEmpty();
            boolean feedEmpty = t == null || t.getFeedList() == null || t.getFeedList().isEmpty();
            String type = this.searchType;
            // Each case matches the hash first and then equals, so a different string with the
            // same hash falls through. An unknown type leaves dismissLayout false, so loading is
            // dismissed.
            switch (type.hashCode()) {
                case 96673:
                    if (type.equals("all")) {
                        // For all, one empty kind is enough: with users and groups present but no
                        // feed items this gives true.
                        dismissLayout = userEmpty || groupEmpty || feedEmpty;
                    }
                    break;
                case 3138974:
                    if (type.equals("feed")) {
                        dismissLayout = feedEmpty;
                    }
                    break;
                case 3599307:
                    if (type.equals("user")) {
                        dismissLayout = userEmpty;
                    }
                    break;
                case 98629247:
                    if (type.equals("group")) {
                        dismissLayout = groupEmpty;
                    }
                    break;
            }
        }
        // Later pages always dismiss loading, because dismissLayout stays false when firstPage is
        // not 1.
        if (!dismissLayout) {
            presenter.mProxyView.dismissLoading();
        }
        SearchView searchView = presenter.mProxyView;
        // A null response throws a NullPointerException here, after the loading decision, and
        // never reaches searchFinish.
        if (t == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            searchView.searchFinish(t, this.searchType, this.firstPage == 1);
        }
    }
}
