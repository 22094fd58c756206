/*
 * Passes the barrage request's result to the presenter's view. Success hands the bean to
 * onRequestBarrage, any error calls onRequestBarrageFail, and the error code and message are
 * dropped.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ContractBarrageCallback extends BaseObserver<ContractBarrageBean> {
    final ContractGroupPresenter presenter;

    ContractBarrageCallback(ContractGroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String err) {
        ((ContractGroupView) presenter.mvpView).onRequestBarrageFail();
    }

    @Override
    public void onSuccess(ContractBarrageBean data) {
        ((ContractGroupView) presenter.mvpView).onRequestBarrage(data);
    }
}
