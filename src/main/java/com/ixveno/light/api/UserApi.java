/*
 * Declares the user and login endpoints as a Retrofit interface: each method names a POST path
 * relative to the client's base URL and returns an RxJava Observable of the reply bean. Methods
 * marked @FormUrlEncoded send their @Field arguments as a form body under the given keys, and the
 * unannotated ones post an empty body. Nothing is sent until the Observable is subscribed, which
 * UserRequestManager does after setting the threading.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.AuthStatusBean;
import com.ixveno.light.bean.CustomTagBean;
import com.ixveno.light.bean.EditPersonalInfoBean;
import com.ixveno.light.bean.HomepageInfoBean;
import com.ixveno.light.bean.PhoneBean;
import com.ixveno.light.bean.RecommendLearningCategoryBean;
import com.ixveno.light.bean.RecommendTagBean;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.bean.UserExistBean;
import com.ixveno.light.bean.UserHomeChaliBean;
import com.ixveno.light.bean.UserHomepageInfoBean;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.LiveAndAnswerBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @FormUrlEncoded
    @POST("timing/me-userinfo/add-custom")
    io.reactivex.Observable<CustomTagBean> addTagCustom(@Field("names") String name);

    /**
     * There are three bindPhone overloads, told apart only by their Java signatures. Only this one
     * posts to bind-phone-by-jg, and its reply is a PhoneBean rather than a BaseBean.
     */
    @FormUrlEncoded
    @POST("app-login/bind-phone-by-jg")
    io.reactivex.Observable<PhoneBean> bindPhone(@Field("jgToken") String jgToken);

    @FormUrlEncoded
    @POST("app-login/bind-phone")
    io.reactivex.Observable<BaseBean> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("country_code") String countryCode);

    /**
     * Uses the same path as the three-argument form but adds a password field, so one endpoint
     * serves both. The caller picks the overload by whether a password is sent.
     */
    @FormUrlEncoded
    @POST("app-login/bind-phone")
    io.reactivex.Observable<BaseBean> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("password") String password, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("app-login/is-phone-exist")
    io.reactivex.Observable<UserExistBean> checkUserExist(@Field("phone") String phone, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("app-user/edit-user-info")
    io.reactivex.Observable<BaseBean> editPersonalDesc(@Field("department") String department);

    /**
     * avatar_id is a primitive int, so it is always in the form, even when it is zero.
     * editPersonalInfoWithoutAvatar omits that key entirely.
     */
    @FormUrlEncoded
    @POST("app-user/edit-user-info")
    io.reactivex.Observable<EditPersonalInfoBean> editPersonalInfo(@Field("avatar_id") int avatarId, @Field("nickname") String nickname, @Field("category_ids") String categoryIds, @Field("category_name") String categoryName, @Field("department") String department, @Field("gender") String gender, @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("app-user/edit-user-info")
    io.reactivex.Observable<EditPersonalInfoBean> editPersonalInfoWithoutAvatar(@Field("nickname") String nickname, @Field("category_ids") String categoryIds, @Field("category_name") String categoryName, @Field("department") String department, @Field("gender") String gender, @Field("birthday") String birthday);

    @POST("app-auth/auth-status")
    io.reactivex.Observable<AuthStatusBean> getAuthStatus();

    @POST("timing/login-register/register-recommend-category")
    io.reactivex.Observable<RecommendTagBean> getRecommendCategory();

    @POST("timing/me-userinfo/get-category")
    io.reactivex.Observable<TagsBean> getTagCategory();

    /**
     * gender and loginType are ints and are always present. The other eight fields are Strings and
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("app-login/common-account-login")
    io.reactivex.Observable<SpDecLoginBean> loginByCommonAccount(@Field("commonType") String commonType, @Field("openID") String openId, @Field("unionID") String unionId, @Field("accessToken") String accessToken, @Field("expiresIn") String expiresIn, @Field("account") String account, @Field("nickname") String nickname, @Field("gender") int gender, @Field("loginType") int loginType, @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("app-login/login-by-captcha")
    io.reactivex.Observable<SpDecLoginBean> loginByPhoneCaptcha(@Field("phone") String phone, @Field("captcha") String captcha, @Field("country_code") String countryCode);

    /**
     * 登录校验：提交发到手机的验证码
     */
    @FormUrlEncoded
    @POST("app-login/login-check")
    io.reactivex.Observable<BaseBean> loginCheck(@Field("phone") String phone, @Field("captcha") String captcha, @Field("country_code") String countryCode);

    /**
     * The password is sent under the pwd key here, unlike the password key used by the bind, reset
     * and verify calls.
     */
    @FormUrlEncoded
    @POST("app-login/login")
    io.reactivex.Observable<SpDecLoginBean> loginByPhonePwd(@Field("phone") String phone, @Field("pwd") String pwd, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("app-login/login-by-jg")
    io.reactivex.Observable<SpDecLoginBean> loginOneClick(@Field("jgToken") String jgToken, @Field("sessionId") String sessionId);

    /**
     * The user-lookup calls each send the target id under their own key (targetID here and in
     * querySpLive, targetUserID and aimUserID below). The key strings are sent exactly as written,
     * so renaming one changes the request.
     */
    @FormUrlEncoded
    @POST("soa/api-resource/user/homepage/shop")
    io.reactivex.Observable<UserHomeChaliBean> querySpChali(@Field("targetID") int targetID);

    @FormUrlEncoded
    @POST("soa/api-resource/user/course")
    io.reactivex.Observable<LiveAndAnswerBean> querySpLive(@Field("targetID") int targetID);

    @FormUrlEncoded
    @POST("soa/api-usr/myUserinfo/homePageUserInfo")
    io.reactivex.Observable<UserHomepageInfoBean> queryUserInfo(@Field("targetUserID") int targetUserID);

    /**
     * UserRequestManager fills aimUserID from the application's stored uid rather than from a
     * caller argument.
     */
    @FormUrlEncoded
    @POST("app-user/my-info")
    io.reactivex.Observable<HomepageInfoBean> queryUserNameCardInfo(@Field("aimUserID") int aimUserID);

    @FormUrlEncoded
    @POST("app-login/forget-password")
    io.reactivex.Observable<BaseBean> resetPasswordByPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("password") String password, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("timing/login-register/search-learning-category")
    io.reactivex.Observable<RecommendLearningCategoryBean> searchLearningCategory(@Field("searchString") String searchString);

    @FormUrlEncoded
    @POST("app-login/get-captcha")
    io.reactivex.Observable<BaseBean> sendCaptcha(@Field("phone") String phone, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("app-login/get-voice-captcha")
    io.reactivex.Observable<BaseBean> sendSoundCaptcha(@Field("phone") String phone, @Field("country_code") String countryCode);

    @FormUrlEncoded
    @POST("app-user/edit-user-info")
    io.reactivex.Observable<EditPersonalInfoBean> setCategory(@Field("category_ids") String categoryIds, @Field("category_name") String categoryName);

    /**
     * Unlike editPersonalInfo, avatar_id is a String here, so a null value drops it from the form
     * instead of sending zero.
     */
    @FormUrlEncoded
    @POST("app-user/edit-user-info")
    io.reactivex.Observable<BaseBean> setTagCategory(@Field("category_ids") String categoryIds, @Field("category_name") String categoryName, @Field("avatar_id") String avatarId, @Field("nickname") String nickname, @Field("department") String department, @Field("gender") String gender, @Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("app-user/update-registration-id")
    io.reactivex.Observable<BaseBean> updateRegistrationId(@Field("reg_id") String regId);

    @FormUrlEncoded
    @POST("app-login/verify-password")
    io.reactivex.Observable<BaseBean> verifyPassword(@Field("password") String password);

    /**
     * Both scan methods send the same code string; the confirm variant below adds an int that,
     * being primitive, is always sent.
     */
    @FormUrlEncoded
    @POST("app-login/scan")
    io.reactivex.Observable<BaseBean> webClientLoginScan(@Field("code") String code);

    @FormUrlEncoded
    @POST("app-login/scan-login")
    io.reactivex.Observable<BaseBean> webClientLoginScanConfirm(@Field("code") String code, @Field("confirm") int confirm);
}
