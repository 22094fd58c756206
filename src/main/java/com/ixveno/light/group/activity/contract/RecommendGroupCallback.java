/*
 * Carries one recommended-group page back to the view. It remembers whether the page was asked for
 * as a refresh, so onRequestRecommendGroup can either reset the feed or append to it.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RecommendGroupCallback extends BaseObserver<GroupsResponseBean> {
    final ContractGroupPresenter presenter;
    /**
     * Fixed per request; it is true for the page-0 request that follows a reset.
     */
    final boolean refresh;

    RecommendGroupCallback(ContractGroupPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(int code, String err) {
        ((ContractGroupView) presenter.mvpView).onRequestInfoFail();
    }

    @Override
    public void onSuccess(GroupsResponseBean data) {
        ((ContractGroupView) presenter.mvpView).onRequestRecommendGroup(data, refresh);
    }
}
