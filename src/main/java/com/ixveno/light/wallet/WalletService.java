/*
 * Declares a Retrofit interface for the wallet and coin-payment HTTP endpoints: each method POSTs
 * to a path relative to the Retrofit base URL and returns an RxJava Observable of the parsed
 * response. Methods marked FormUrlEncoded send their Field parameters as a form body, with int
 * values written as decimal text.
 */
package com.ixveno.light.wallet;

import io.reactivex.Observable;

import com.ixveno.light.bean.BindBankCardReturnBean;
import com.ixveno.light.bean.ChargeRecordBean;
import com.ixveno.light.bean.CustomRecordBean;
import com.ixveno.light.bean.ExtractBean;
import com.ixveno.light.bean.IncomeBean;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.light.bean.WalletInfoBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletService {
    @FormUrlEncoded
    @POST("app-user-wallet/add-card")
    Observable<BindBankCardReturnBean> bindBankCard(@Field("account_type") int accountType, @Field("name") String name, @Field("account_address") String accountAddress, @Field("account_name") String accountName, @Field("account_node") String accountNode);

    /**
     * Posts order_id, product_id and pay_tool as int form fields to the buy-coin endpoint.
     */
    @FormUrlEncoded
    @POST("app-payment/buy-coin")
    Observable<BaseBean> chargeTimingCoin(@Field("order_id") int orderId, @Field("product_id") int productId, @Field("pay_tool") int payTool);

    /**
     * This method has no FormUrlEncoded because Retrofit rejects a form-encoded method with no
     * Field parameters. The request is a plain POST without form fields.
     */
    @POST("app-user-wallet/wallet-info")
    Observable<WalletInfoBean> getWalletInfo();

    /**
     * type is the only field and selects what the coin-products endpoint returns.
     */
    @FormUrlEncoded
    @POST("app-payment/coin-products")
    Observable<RechargeSetMealAndWalletInfoBean> getRechargeSetMealAndWalletInfo(@Field("type") int type);

    @FormUrlEncoded
    @POST("app-user-wallet/validate-code")
    Observable<BaseBean> getSafeCaptcha(@Field("code") int code, @Field("business") String business);

    @FormUrlEncoded
    @POST("app-user-wallet/cash-record")
    Observable<ExtractBean> getExtractRecord(@Field("time") int time, @Field("tail_id") int tailId);

    @FormUrlEncoded
    @POST("app-user-wallet/income-record")
    Observable<IncomeBean> getIncomeRecord(@Field("time") int time, @Field("tail_id") int tailId);

    @FormUrlEncoded
    @POST("app-user-wallet/recharge-record")
    Observable<ChargeRecordBean> getChargeRecord(@Field("tail_id") int tailId);

    @FormUrlEncoded
    @POST("app-user-wallet/consume-record")
    Observable<CustomRecordBean> getCustomRecord(@Field("tail_id") int tailId);

    @FormUrlEncoded
    @POST("app-user-wallet/cards")
    Observable<MyCardListBean> getMyCardList(@Field("tail_id") int tailId);

    /**
     * The parameter order is amount, then card_id. WalletRepository.applyGetCash passes the amount
     * already converted to hundredths.
     */
    @FormUrlEncoded
    @POST("app-user-wallet/apply-cash")
    Observable<BaseBean> applyGetCash(@Field("amount") int amount, @Field("card_id") int cardId);

    @FormUrlEncoded
    @POST("app-user-wallet/del-card")
    Observable<BaseBean> breakBinding(@Field("card_id") int cardId);
}
