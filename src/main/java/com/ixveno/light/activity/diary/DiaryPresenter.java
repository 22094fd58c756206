/*
 * Loads a diary's detail and a user's dynamic list through StudyDiaryRequest, checking network
 * availability first and reporting failures to the attached view. Results come back through
 * DiaryDetailCallback and DynamicListCallback, which read this presenter's view directly.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public class DiaryPresenter extends MvpPresenter<DiaryView> implements DiaryDetailView {

    @Override
    public void getDiaryDetail(long diaryId, String streamDiaryId) {
        if (!SystemUtils.isNetworkAvailable()) {
            // With no network, the failure is shown only when a view is attached; the request is
            // skipped either way.
            if (view == null) {
                return;
            }
            view.showToast(R.string.err_network_not_available, false);
            view.dismissLoading();
            view.networkError();
            return;
        }
        StudyDiaryRequest.obtain().getFeedDetail(diaryId, streamDiaryId, new DiaryDetailCallback(this, diaryId));
    }

    @Override
    public void getUserDynamic(int userId, long index) {
        // Unlike the detail load, this returns early without a view even when the network is up.
        if (view == null) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            view.requestError();
            return;
        }
        StudyDiaryRequest.obtain().getUserDynamic(userId, index, new DynamicListCallback(this));
    }
}
