/*
 * Loads pages of a user's diary feed into diaryAdapter, keyed by dynamicCursor. A cursor of 0
 * means the first page, which replaces the list; later pages are appended. The cursor then moves
 * to the last item's id, and vlogFirstLoad records whether the end has been reached, which decides
 * between loadMoreEnd and loadMoreComplete. onComplete, which onError also calls, stops the
 * pull-to-refresh.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.CommonHomepageMainBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class UserHomePageFeedObserver extends BaseObserver<CommonHomepageMainBean> {
    final UserHomePageActivity activity;

    UserHomePageFeedObserver(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    // 完成请求
    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.stopRefresh();
    }

    @Override
    public void onSuccess(CommonHomepageMainBean bean) {

    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        onComplete();
        this.activity.showToast(R.string.err_get_data, false);
        this.activity.diaryAdapter.loadMoreFail();
    }

    @Override
    public void onNext(CommonHomepageMainBean commonHomepageMainBean) {
        super.onNext(commonHomepageMainBean);
        if (commonHomepageMainBean != null) {
            if (commonHomepageMainBean.isResult()) {
                // vlogFirstLoad holds the server's end flag here; an empty page forces it to true.
                this.activity.vlogFirstLoad = commonHomepageMainBean.isEnd();
                List<StudyDiaryBO> feedList = commonHomepageMainBean.getFeedList();
                if (feedList == null || feedList.size() <= 0) {
                    this.activity.vlogFirstLoad = true;
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page leaves the list as it is.
                    if (this.activity.dynamicCursor == 0) {
                        this.activity.diaryAdapter.replaceData(feedList);
                        this.activity.diaryAdapter.getMEmptyView().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (this.activity.dynamicCursor == 0) {
                        this.activity.diaryAdapter.replaceData(feedList);
                    } else {
                        this.activity.diaryAdapter.addData(feedList);
                    }
                    // For a page with ids 30, 25 and 21, the next request starts from 21.
                    this.activity.dynamicCursor = feedList.get(feedList.size() - 1).getId();
                }
                if (this.activity.vlogFirstLoad) {
                    this.activity.diaryAdapter.loadMoreEnd(false);
                } else {
                    this.activity.diaryAdapter.loadMoreComplete();
                }
            } else {
                // A reply whose result flag is false ends paging.
                this.activity.vlogFirstLoad = true;
                this.activity.diaryAdapter.loadMoreEnd(true);
            }
        } else {
            this.activity.showToast(R.string.err_get_data, false);
            this.activity.diaryAdapter.loadMoreFail();
        }
    }
}
