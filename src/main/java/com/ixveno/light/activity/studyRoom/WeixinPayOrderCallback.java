/*
 * Receives the Weixin pay order response and reports it to the pay presenter's view, reached
 * through WeixinPayResultListener's owner. Errors hide the loading view and then go to
 * BaseObserver's default handling. Success hides loading and passes the order to requestWxSuccess.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.mvp.MvpView2;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class WeixinPayOrderCallback extends BaseObserver<WeixinPayOrderBean> {
    final WeixinPayResultListener owner;

    @Override
    public void onError(int code, String errorMsg) {
        MvpView2 view = (StudyRoomView2) this.owner.owner.getView();
        if (view != null) {
            view.dismissLoading();
        }

        super.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(WeixinPayOrderBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        StudyRoomView2 view = (StudyRoomView2) this.owner.owner.getView();
        // With no attached view, the order result is dropped.
        if (view == null) {
            return;
        }
        view.dismissLoading();
        view.requestWxSuccess(t);
    }

    WeixinPayOrderCallback(WeixinPayResultListener handler) {
        super();
        this.owner = handler;
    }
}
