/*
 * Connects the wallet charge screen to its repositories. Fetching packages and wallet info hands
 * this view model to separate success and failure actions. pay shows loading, then requests a
 * session id with a callback chosen by pay type. buyCoin forwards an order to PayOrderRepository
 * with an observer bound to this model.
 */
package com.ixveno.light.wallet.activity

import com.ixveno.light.api.PayOrderRepository
import com.ixveno.light.wallet.WalletRepository
import com.ixveno.light.wallet.mvvm.BaseViewModel
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.session.SessionManager

class WalletChargeViewModel(view: WalletChargeView) : BaseViewModel<WalletChargeView>(view),
    WalletChargePresenter {
    override fun getRechargeSetMealAndWalletInfo() {
        WalletRepository.INSTANCE.getRechargeSetMealAndWalletInfo(
            RechargeInfoSuccessAction(this), RechargeInfoFailureAction(this)
        )
    }

    override fun pay(type: Int, price: Int) {
        this.view.showLoading()
        // Type 0 uses the Weixin callback and 1 the Alipay one. Any other type starts no request.
        when (type) {
            // The view must be a BaseActivity, or this cast throws.
            0 -> SessionManager.getSessionId(
                view as BaseActivity,
                WeixinPayResultCallback(this, price)
            )

            1 -> SessionManager.getSessionId(
                view as BaseActivity,
                AlipayResultCallback(this, price)
            )
        }
    }


    override fun buyCoin(orderID: Int, packetId: Int, type: Int) {
        PayOrderRepository.obtain().buyCoin(
            orderID,
            packetId,
            type,
            ChargeViewModelObserver(this)
        )
    }
}
