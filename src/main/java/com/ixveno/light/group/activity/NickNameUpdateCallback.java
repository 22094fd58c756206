/*
 * Handles the nickname-update HTTP response for TeamNickNameActivity. On success it returns
 * RESULT_OK with the nickname under team_nickname and finishes. On error it shows a failure toast
 * and then hides the loading indicator.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class NickNameUpdateCallback extends BaseObserver<BaseBean> {

    final TeamNickNameActivity activity;

    NickNameUpdateCallback(TeamNickNameActivity activity) {
        this.activity = activity;
    }

    /**
     * 结束
     */
    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    /**
     * 错误
     *
     * @param code      错误code
     * @param errorMsg  错误Msg
     */
    @Override
    public void onError(int code, String errorMsg) {
        activity.showToast(R.string.error_team_name_fail, false);
        onComplete();
    }

    /**
     * 成功
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
        Intent intent = new Intent();
        // activity.nickname holds the value NickNameSaveClickListener submitted, including the
        // fallback to the user's own nickname when the input was empty.
        intent.putExtra(
                "team_nickname",
                activity.nickname
        );
        activity.setResult(
                Activity.RESULT_OK,
                intent
        );
        activity.finish();
    }

}
