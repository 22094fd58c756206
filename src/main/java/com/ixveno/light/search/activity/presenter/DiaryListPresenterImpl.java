/*
 * Checks connectivity, then asks SearchRepository for the diary list with a DiaryListCallback that
 * carries the month value, so the view knows which request a response answers. This presenter
 * never calls showLoading itself.
 */
package com.ixveno.light.search.activity.presenter;

import com.ixveno.light.search.api.SearchRepository;
import com.ixveno.light.search.activity.contract.DiaryListPresenter;
import com.ixveno.light.search.activity.contract.DiaryListView;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public class DiaryListPresenterImpl extends MvpPresenter<DiaryListView> implements DiaryListPresenter {

    @Override
    public void getDiaryList(String type, int uid, int month,
                             String timeType, String startTime) {
        // When offline, the view is told to dismiss loading and report failure, and no request is
        // sent.
        if (!SystemUtils.isNetworkAvailable()) {
            mProxyView.dismissLoading();
            mProxyView.requestFail();
            return;
        }
        // The second int is named year in the interface and uid here; it is forwarded unchanged.
        SearchRepository.obtain().getDiaryList(type, uid, month, timeType, startTime, new DiaryListCallback(this, month));
    }
}
