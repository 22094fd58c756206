/*
 * Retrofit declarations for placing Alipay and WeChat Pay orders and for buying coins. All three
 * are form-encoded POSTs returning an Observable.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.AlipayOrderBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.WeixinPayOrderBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayOrderApi {

    /**
     * Sends the service id, description, type, amount and session id as form fields under the
     * server's own field names.
     */
    @FormUrlEncoded
    @POST("old-timing/alipay/place-order-v2")
    Observable<AlipayOrderBean> alipayOrder(@Field("serviceID") int serviceID, @Field("payDesc") String payDesc, @Field("type") String type, @Field("amount") int amount, @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app-wechat-pay/place-order")
    Observable<WeixinPayOrderBean> weixinPayOrder(@Field("payDesc") String payDesc, @Field("type") String type, @Field("amount") int amount);

    /**
     * The three ids are sent as integers under order_id, product_id and pay_tool.
     */
    @FormUrlEncoded
    @POST("app-payment/buy-coin")
    Observable<BaseBean> buyCoin(@Field("order_id") int order_id, @Field("product_id") int product_id, @Field("pay_tool") int pay_tool);
}
