/*
 * Both requests first check the network. Without a network the view gets a toast, loading is
 * dismissed, networkError is called, and no request is sent. Otherwise StudyDiaryRequest sends the
 * request with a callback that routes the result back to the view.
 */
package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.light.R;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * 学习足迹-长视频详情-Presenter
 */
public class VlogDetailsPresenterImpl extends MvpPresenter<VlogDetailsView> implements VlogDetailsPresenter {

    @Override
    public void getDiaryDetail(long feedId, String memberCode) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            view.dismissLoading();
            view.networkError();
        } else {
            // The feed id goes to the callback so it can post that id on a 402 or 403 error.
            StudyDiaryRequest.obtain().getFeedDetail(feedId, memberCode, new DiaryDetailCallback(this,
                    feedId));
        }

    }

    @Override
    public void getReplyList(long feedId, long startId, String sort) {
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            view.dismissLoading();
            view.networkError();
        } else {
            // startId goes to the callback so it can tell a first page, 0, from a later page.
            StudyDiaryRequest.obtain().queryStudyDiaryReplyList(feedId, startId, sort,
                    new ReplyListCallback(this, startId));
        }

    }

}
