/*
 * Charge-screen operations: load packages and wallet info, buy coins for a package, and start
 * payment of an order.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.lightlibrary.mvp.IMvpPresenter;

public interface WalletChargePresenter extends IMvpPresenter {

    void getRechargeSetMealAndWalletInfo();

    void buyCoin(int id, int type, int clientType);

    void pay(int type, int order_id);
}
