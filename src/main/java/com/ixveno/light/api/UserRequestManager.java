/*
 * Wraps each UserApi call in an RxJava subscription, so callers only supply arguments and a
 * BaseObserver. One shared instance comes from obtain(). Each method casts BaseCall's apiService
 * to UserApi, builds the request Observable, sets its threading, then subscribes the observer,
 * which starts the request at once. Some methods spell out the threading (request and disposal on
 * Schedulers.io(), results on the Android main thread); the rest hand it to BaseCall's
 * schedulersTransformer(). getAuthStatus and updateRegistrationId take no observer and route
 * replies to their own observer classes.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.CustomTagBean;
import com.ixveno.light.bean.EditPersonalInfoBean;
import com.ixveno.light.bean.HomepageInfoBean;
import com.ixveno.light.bean.RecommendLearningCategoryBean;
import com.ixveno.light.bean.RecommendTagBean;
import com.ixveno.light.bean.TagsBean;
import com.ixveno.light.bean.UserExistBean;
import com.ixveno.light.bean.UserHomeChaliBean;
import com.ixveno.light.bean.UserHomepageInfoBean;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.LiveAndAnswerBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * The type argument ties this subclass to UserApi. apiService is not declared here; every method
 * reads it through this and casts it back to UserApi.
 */
public class UserRequestManager extends BaseCall<UserApi> {
    /**
     * Creates the instance on the first call and returns that same object on every later call;
     * nothing in this class clears it.
     */
    public static UserRequestManager obtain() {
        // The class lock makes the null check and the construction one step, so two threads that
        // both call obtain() for the first time still share a single instance.
        synchronized (UserRequestManager.class) {
            if (instance == null) {
                instance = new UserRequestManager();
            }
        }
        return instance;
    }

    /**
     * Supplies UserApi.class to BaseCall, the type that the (UserApi) casts in each method below
     * expect apiService to have.
     */
    @Override
    protected Class<UserApi> getApiServiceClass() {
        return UserApi.class;
    }

    /**
     * subscribeOn(io) runs the HTTP call off the main thread, observeOn(mainThread) delivers the
     * observer's callbacks where views can be touched, and unsubscribeOn(io) keeps disposal off
     * the main thread. The other explicit chains below repeat this order.
     */
    public void addTagCustom(String names, BaseObserver<CustomTagBean> baseObserver) {
        ((UserApi) this.apiService).addTagCustom(names)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * This form sends no password. The five-argument overload below adds one and leaves threading
     * to schedulersTransformer() instead.
     */
    public void bindPhone(String phone, String captcha, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).bindPhone(phone, captcha, countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void bindPhone(String phone, String captcha, String password, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).bindPhone(phone, captcha, password, countryCode).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void checkUserExist(String phone, String countryCode, BaseObserver<UserExistBean> baseObserver) {
        ((UserApi) this.apiService).checkUserExist(phone, countryCode).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void editPersonalDesc(String department, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).editPersonalDesc(department).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * All seven values are forwarded in the same order as the UserApi parameters. Swapping two
     * String arguments would still compile and would send the values under the wrong keys.
     */
    public void editPersonalInfo(int avatarId, String nickname, String categoryIds, String categoryName, String department, String gender, String birthday, BaseObserver<EditPersonalInfoBean> baseObserver) {
        ((UserApi) this.apiService).editPersonalInfo(avatarId, nickname, categoryIds, categoryName, department, gender, birthday).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void editPersonalInfoWithoutAvatar(String nickname, String categoryIds, String categoryName, String department, String gender, String birthday, BaseObserver<EditPersonalInfoBean> baseObserver) {
        ((UserApi) this.apiService).editPersonalInfoWithoutAvatar(nickname, categoryIds, categoryName, department, gender, birthday).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * Takes no observer: the AuthStatusBean reply goes to a new AuthStatusObserver built with this
     * manager, so callers learn the outcome only through whatever that observer updates.
     */
    public void getAuthStatus() {
        ((UserApi) this.apiService).getAuthStatus().compose(this.schedulersTransformer())
                .subscribe(new AuthStatusObserver(this));
    }

    public void getRecommendCategory(BaseObserver<RecommendTagBean> baseObserver) {
        ((UserApi) this.apiService).getRecommendCategory().compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void getTagCategory(BaseObserver<TagsBean> baseObserver) {
        ((UserApi) this.apiService).getTagCategory().subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Ten request values are passed in position; gender and loginType are the only ints. Callers
     * must keep the order because every String slot accepts any String.
     */
    public void loginByCommonAccount(String commonType, String openId, String unionId, String accessToken, String expiresIn, String account, String nickname, int gender, int loginType, String sessionId, BaseObserver<SpDecLoginBean> baseObserver) {
        ((UserApi) this.apiService)
                .loginByCommonAccount(commonType, openId, unionId, accessToken, expiresIn, account, nickname, gender, loginType, sessionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void loginByPhoneCaptcha(String phone, String captcha, String countryCode, BaseObserver<SpDecLoginBean> baseObserver) {
        ((UserApi) this.apiService).loginByPhoneCaptcha(phone, captcha, countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Replies with a plain BaseBean, unlike the loginBy methods, whose replies are SpDecLoginBean.
     */
    public void loginCheck(String phone, String captcha, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).loginCheck(phone, captcha, countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void loginByPhonePwd(String phone, String pwd, String countryCode, BaseObserver<SpDecLoginBean> baseObserver) {
        ((UserApi) this.apiService).loginByPhonePwd(phone, pwd, countryCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * sessionId is forwarded with the token; loginByCommonAccount sends one too, while the
     * phone-based logins do not.
     */
    public void loginOneClick(String jgToken, String sessionId, BaseObserver<SpDecLoginBean> baseObserver) {
        ((UserApi) this.apiService).loginOneClick(jgToken, sessionId).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * targetId goes out under the targetID key. querySpLive and queryUserInfo below follow the
     * same chain with their own reply types.
     */
    public void querySpChali(int targetId, BaseObserver<UserHomeChaliBean> baseObserver) {
        ((UserApi) this.apiService).querySpChali(targetId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void querySpLive(int targetId, BaseObserver<LiveAndAnswerBean> baseObserver) {
        ((UserApi) this.apiService).querySpLive(targetId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void queryUserInfo(int targetUserId, BaseObserver<UserHomepageInfoBean> baseObserver) {
        ((UserApi) this.apiService).queryUserInfo(targetUserId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * There is no id parameter: the request always targets the uid from BaseApplication.app, so
     * this cannot fetch another user's card.
     */
    public void queryUserNameCardInfo(BaseObserver<HomepageInfoBean> baseObserver) {
        // Read on every call, so whatever uid the application holds at that moment is sent
        // unchanged, zero included.
        int uid = BaseApplication.app.getUid();
        ((UserApi) this.apiService).queryUserNameCardInfo(uid).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void resetPasswordByPhone(String phone, String captcha, String password, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).resetPasswordByPhone(phone, captcha, password, countryCode).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void searchLearningCategory(String searchString, BaseObserver<RecommendLearningCategoryBean> baseObserver) {
        ((UserApi) this.apiService).searchLearningCategory(searchString).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void sendCaptcha(String phone, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).sendCaptcha(phone, countryCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void sendSoundCaptcha(String phone, String countryCode, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).sendSoundCaptcha(phone, countryCode).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void setCategory(String categoryIds, String categoryName, BaseObserver<EditPersonalInfoBean> baseObserver) {
        ((UserApi) this.apiService).setCategory(categoryIds, categoryName).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * The argument order differs from editPersonalInfo: the category pair comes first here,
     * matching UserApi.setTagCategory, and avatarId is a String that may be null.
     */
    public void setTagCategory(String categoryIds, String categoryName, String avatarId, String nickname, String department, String gender, String birthday, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).setTagCategory(categoryIds, categoryName, avatarId, nickname, department, gender, birthday).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Fire-and-forget: the response goes to UpdateRegistrationIdObserver, and callers cannot observe it.
     */
    public void updateRegistrationId(String regId) {
        ((UserApi) this.apiService).updateRegistrationId(regId).compose(this.schedulersTransformer())
                .subscribe(new UpdateRegistrationIdObserver(this));
    }

    /**
     * Sends only the password field; the outcome comes back as a bare BaseBean.
     */
    public void verifyPassword(String password, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).verifyPassword(password).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    public void webClientLoginScan(String code, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).webClientLoginScan(code).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * Takes the same code as webClientLoginScan plus an int confirm value, both passed straight
     * through.
     */
    public void webClientLoginScanConfirm(String code, int confirm, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).webClientLoginScanConfirm(code, confirm).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * UserApi types this reply as PhoneBean. subscribe accepts an observer of any supertype, so
     * this observer receives it typed as BaseBean.
     */
    public void bindPhone(String jgToken, BaseObserver<BaseBean> baseObserver) {
        ((UserApi) this.apiService).bindPhone(jgToken).compose(this.schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * Holds the singleton; it is written only inside the synchronized block of obtain().
     */
    private static UserRequestManager instance;
}
