/*
 * Lazily created shared wrapper over AccountApi. obtain() returns the single instance. Each public
 * method builds the Observable from the inherited apiService, applies the inherited
 * schedulersTransformer and subscribes the caller's BaseObserver, so results and errors reach the
 * caller only through that observer.
 */
package com.ixveno.lightlibrary.http;

import com.ixveno.lightlibrary.bean.CreateUserBean;
import com.ixveno.lightlibrary.bean.VerifyAlbumLiveQaBean;

public class AccountApiClient extends BaseCall<AccountApi> {
    private static AccountApiClient instance;

    /**
     * The null check and the assignment run under the class lock, so concurrent first calls create
     * only one instance.
     */
    public static AccountApiClient obtain() {
        synchronized (AccountApiClient.class) {
            if (instance == null) {
                instance = new AccountApiClient();
            }
        }
        return instance;
    }

    @Override
    protected Class<AccountApi> getApiServiceClass() {
        // Returns the AccountApi interface type, matching the BaseCall type argument.
        return AccountApi.class;
    }

    /**
     * 获取指定UserID的网易云信账号
     */
    public void getNeteaseAccount(BaseObserver<CreateUserBean> baseObserver) {
        apiService.getNeteaseAccount().compose(schedulersTransformer()).subscribe(baseObserver);
    }

    /**
     * 验证导入活动相关要回答的问题
     */
    public void verifyAlbumLiveQa(int userID, String answer, BaseObserver<VerifyAlbumLiveQaBean> baseObserver) {
        // answer is passed through unchanged as the form field named answers.
        apiService.verifyAlbumLiveQa(userID, answer).compose(schedulersTransformer()).subscribe(baseObserver);
    }

}
