/*
 * Callbacks the charge screen receives: package and wallet info loaded or failed, an Alipay or
 * Weixin order ready, and the charge finishing or failing.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface WalletChargeView extends MvpView2 {

	void getInfoSuccess(RechargeSetMealAndWalletInfoBean result);

	void getInfoFailed();

	void requestAliSuccess(AlipayOrderBean aliPayOrderBean);

	void requestWxSuccess(WeixinPayOrderBean result);


	void chargeSuccess();

	void payFailed();
}
