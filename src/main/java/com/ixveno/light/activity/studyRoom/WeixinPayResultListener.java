/*
 * Once a session id is obtained, requests a Weixin pay order for the product package's price,
 * using the presenter's pay description and pay type, and hands the response to
 * WeixinPayOrderCallback.
 */
package com.ixveno.light.activity.studyRoom;

import com.ixveno.light.bean.ProductPackage;
import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.lightlibrary.utils.session.SessionCallback;

final class WeixinPayResultListener implements SessionCallback {
    final StudyRoomPayPresenter owner;
    final ProductPackage productPackage;

    @Override
    public final void onResult(String sessionId) {
        PayOrderRepository.obtain().weixinPayOrder(0, owner.getPayDesc(), owner.getPayType(), this.productPackage.getPrice(),
                sessionId, new WeixinPayOrderCallback(this));
    }

    WeixinPayResultListener(StudyRoomPayPresenter owner, ProductPackage productPackage) {
        this.owner = owner;
        this.productPackage = productPackage;
    }
}
