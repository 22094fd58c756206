/*
 * Passes a user's home-page content to canteenAdView when the reply succeeds.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.UserHomeChaliBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserHomeChaliObserver extends BaseObserver<UserHomeChaliBean> {
    final UserHomePageActivity activity;

    UserHomeChaliObserver(UserHomePageActivity userHomePageActivity) {
        this.activity = userHomePageActivity;
    }

    @Override
    public void onSuccess(UserHomeChaliBean bean) {

    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(UserHomeChaliBean result) {
        super.onNext(result);
        // A reply whose result flag is false is ignored, so the view keeps what it had; errors get
        // only the base handling.
        if (result.isResult()) {
            // The view receives the activity's userId together with the content.
            this.activity.canteenAdView.setData(this.activity.userId, result.getContent());
        }
    }
}
