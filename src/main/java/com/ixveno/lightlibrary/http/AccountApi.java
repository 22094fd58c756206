/*
 * Declares two Retrofit POST calls that each return an RxJava Observable of a response bean, with
 * paths relative to the Retrofit base URL; the first sends no body, the second form-encodes an int
 * userID and an answers string.
 */
package com.ixveno.lightlibrary.http;

import io.reactivex.Observable;

import com.ixveno.lightlibrary.bean.CreateUserBean;
import com.ixveno.lightlibrary.bean.VerifyAlbumLiveQaBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * 获取指定UserID的网易云信账号
     */
    @POST("app-login/create-netease-user")
    Observable<CreateUserBean> getNeteaseAccount();

    /**
     * 验证导入活动相关要回答的问题
     */
    @FormUrlEncoded
    @POST("app-album/verify-album-live")
    Observable<VerifyAlbumLiveQaBean> verifyAlbumLiveQa(@Field("userID") int userID, @Field("answers") String answers);

}
