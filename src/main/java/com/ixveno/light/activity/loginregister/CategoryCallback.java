/*
 * Handles the recommended-category response for the tag activity. An empty category list hides the
 * custom tag layout. A non-empty list shows the layout and passes the categories to the activity
 * for display as search results.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.light.bean.LearningTargetBO;
import com.ixveno.light.bean.RecommendLearningCategoryBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class CategoryCallback extends BaseObserver<RecommendLearningCategoryBean> {
    final SelectedRecommendTagActivity activity;

    CategoryCallback(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecommendLearningCategoryBean recommendLearningCategoryBean) {
        List<LearningTargetBO> categoryList = recommendLearningCategoryBean.getCategoryList();
        // An empty list never reaches accessShowSearchResults. Only the layout's visibility
        // changes.
        if (categoryList.size() == 0) {
            activity.customTagLayout.setVisibility(View.GONE);
        } else {
            activity.customTagLayout.setVisibility(View.VISIBLE);
            SelectedRecommendTagActivity.accessShowSearchResults(activity, categoryList);
        }
    }
}
