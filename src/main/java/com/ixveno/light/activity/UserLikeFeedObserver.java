/*
 * Loads pages of a user's liked feed into likeAdapter, paged by diaryCursor. A cursor of 0 means
 * the first page, which replaces the list; later pages are appended. Unlike the diary feed, the
 * cursor comes from the reply's tail id and is updated after every successful reply, empty ones
 * included. dynamicFirstLoad marks the end of paging and selects loadMoreEnd or loadMoreComplete.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.HomePageLikeBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class UserLikeFeedObserver extends BaseObserver<HomePageLikeBean> {
    final UserHomePageActivity activity;

    UserLikeFeedObserver(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    // 完成请求
    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.stopRefresh();
    }

    @Override
    public void onSuccess(HomePageLikeBean bean) {

    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        // onComplete is not called here; stopRefresh is called directly after the toast and
        // loadMoreFail.
        super.onError(e);
        e.printStackTrace();
        this.activity.showToast(R.string.err_get_data, false);
        this.activity.likeAdapter.loadMoreFail();
        this.activity.stopRefresh();
    }

    @Override
    public void onNext(HomePageLikeBean homePageLikeBean) {
        super.onNext(homePageLikeBean);
        if (homePageLikeBean.isResult()) {
            this.activity.dynamicFirstLoad = homePageLikeBean.isEnd();
            List<StudyDiaryBO> likeFeedList = homePageLikeBean.getLikeFeedList();
            if (likeFeedList == null || likeFeedList.size() <= 0) {
                this.activity.dynamicFirstLoad = true;
                if (this.activity.diaryCursor == 0) {
                    // A null list is not passed to replaceData, but the empty view is still shown.
                    if (likeFeedList != null) {
                        this.activity.likeAdapter.replaceData(likeFeedList);
                    }
                    this.activity.likeAdapter.getMEmptyView().setVisibility(View.VISIBLE);
                }
            } else {
                if (this.activity.diaryCursor == 0) {
                    // When the first page is also the last, the last visible position is stored in
                    // likeIndex before the data is replaced.
                    if (this.activity.dynamicFirstLoad) {
                        UserHomePageActivity userHomePageActivity2 = this.activity;
                        userHomePageActivity2.likeIndex = userHomePageActivity2.likeLayoutManager.findLastVisibleItemPosition();
                    }
                    this.activity.likeAdapter.replaceData(likeFeedList);
                } else {
                    this.activity.likeAdapter.addData(likeFeedList);
                }

            }

            if (this.activity.dynamicFirstLoad) {
                this.activity.likeAdapter.loadMoreEnd(false);
            } else {
                this.activity.likeAdapter.loadMoreComplete();
            }
            // Set even when the page was empty, so the next request uses the server's tail id.
            this.activity.diaryCursor = homePageLikeBean.getTailID();
            return;
        }
        // A reply whose result flag is false ends paging.
        this.activity.dynamicFirstLoad = true;
        this.activity.likeAdapter.loadMoreEnd(true);
    }
}
