/*
 * Sends the result of one group page request to the presenter's attached view. The refresh flag,
 * captured when the request was made, tells the view whether to replace or append.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RecommendGroupCallback extends BaseObserver<GroupsResponseBean> {
    final ClockGroupPresenter presenter;
    final boolean refresh;

    RecommendGroupCallback(ClockGroupPresenter presenter, boolean refresh) {
        super();
        this.presenter = presenter;
        this.refresh = refresh;
    }

    /**
     * The error code and message are not forwarded; the view learns only which kind of load
     * failed.
     */
    @Override
    public void onError(int code, String msg) {
        ((ClockGroupView) presenter.mvpView).onRequestFail(refresh);
    }

    @Override
    public void onSuccess(GroupsResponseBean groupsResponseBean) {
        ((ClockGroupView) presenter.mvpView).onRequestRecommendGroup(groupsResponseBean, refresh);

    }
}
