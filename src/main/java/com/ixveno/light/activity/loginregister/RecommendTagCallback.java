/*
 * Receives the recommended-tag response for SelectedRecommendTagActivity. On error it ends
 * loading, tells an existing adapter that loading more failed, hides the custom-tag view and sets
 * loading status 2. On success it shows that view, sets status 0 and adds the categories. It then
 * applies the user's own categories when opened from profile editing, or the selected tags
 * otherwise.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.bean.RecommendTagBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RecommendTagCallback extends BaseObserver<RecommendTagBean> {

    RecommendTagCallback(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    final SelectedRecommendTagActivity activity;

    @Override
    public void onError(int e, String message) {
        super.onError(e, message);
        activity.dismissLoading();
        if (activity.recommendAdapter != null)
            activity.recommendAdapter.loadMoreFail();
        activity.goCustomTextView.setVisibility(View.GONE);
        activity.loadingLayout.setStatus(2);
    }

    @Override
    public void onSuccess(RecommendTagBean listBaseResponse) {
        activity.dismissLoading();
        activity.goCustomTextView.setVisibility(View.VISIBLE);
        activity.loadingLayout.setStatus(0);
        activity.recommendAdapter.addData(listBaseResponse.getCategoryList());

        if (activity.fromEditUserInfo)
            SelectedRecommendTagActivity.accessApplyUserCategories(activity, listBaseResponse.getUserCategory());
        else
            activity.applySelectedTags();
    }
}
