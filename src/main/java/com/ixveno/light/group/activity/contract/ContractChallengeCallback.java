/*
 * Passes the challenge-info request's result to the presenter's attached view, cast to
 * ContractGroupView. A successful bean goes to onRequestInfo, and any error, whatever its code,
 * goes to onRequestInfoFail.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.group.bean.ContractChallengeBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ContractChallengeCallback extends BaseObserver<ContractChallengeBean> {
    final ContractGroupPresenter presenter;

    ContractChallengeCallback(ContractGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String err) {
        ((ContractGroupView) presenter.mvpView).onRequestInfoFail();
    }

    @Override
    public void onSuccess(ContractChallengeBean data) {
        ((ContractGroupView) presenter.mvpView).onRequestInfo(data);
    }
}
