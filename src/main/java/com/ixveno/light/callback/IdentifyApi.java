package com.ixveno.light.callback;

import com.ixveno.light.identify.bean.ApplyBean;
import com.ixveno.light.identify.bean.CardBean;
import com.ixveno.light.identify.bean.IdentifyBean;
import com.ixveno.light.identify.bean.LocationBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Identity/qualification check endpoints used by IdentifyCall.
 */
public interface IdentifyApi {

    /**
     * 申请认证
     */
    @FormUrlEncoded
    @POST("app-auth/apply")
    Observable<ApplyBean> apply(@Field("parent_type") int parentType, @Field("card_type") int cardType,
                                @Field("card_number") String cardNumber, @Field("real_name") String realName,
                                @Field("holding_certificate") int holdingCertificate, @Field("positive_img") int positiveImg,
                                @Field("back_img") int backImg, @Field("achievement") String achievement,
                                @Field("auth_photo") String authPhotos, @Field("auth_account") String authAccount,
                                @Field("institutional_type") int institutionalType, @Field("business_license") int businessLicense,
                                @Field("charge_name") String chargeName, @Field("social_credit_number") String socialCreditNumber,
                                @Field("location") String location, @Field("attorney") int attorney);

    /**
     * 认证卡片（类型）列表
     */
    @POST("app-auth/card")
    Observable<CardBean> getCard();

    /**
     * 我的认证信息
     */
    @POST("app-auth/info")
    Observable<IdentifyBean> getIdentifyInfo();

    /**
     * 地区列表
     */
    @POST("app-auth/location")
    Observable<LocationBean> getLocation();

    /**
     * 支付认证费用
     */
    @FormUrlEncoded
    @POST("app-auth/place-order")
    Observable<BaseBean> placeOrder(@Field("type") int type, @Field("order_id") String orderId, @Field("apply_id") String applyId);
}
