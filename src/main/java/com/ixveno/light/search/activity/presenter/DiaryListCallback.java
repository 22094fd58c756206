/*
 * Observer for the diary list request. On error or success it first dismisses the view's loading
 * state, then reports failure or passes the response along with the value it was created with.
 */
package com.ixveno.light.search.activity.presenter;

import com.ixveno.light.search.bean.CategoryDiaryListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DiaryListCallback extends BaseObserver<CategoryDiaryListBean> {
    final DiaryListPresenterImpl presenter;
    /**
     * Holds the month argument from DiaryListPresenterImpl, passed to setDiaryList unchanged.
     */
    final int page;

    DiaryListCallback(DiaryListPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onError(int code, String msg) {
        presenter.mProxyView.dismissLoading();
        presenter.mProxyView.requestFail();
    }

    @Override
    public void onSuccess(CategoryDiaryListBean t) {
        presenter.mProxyView.dismissLoading();
        presenter.mProxyView.setDiaryList(t, page);
    }
}
