/*
 * Handles the request that turns on join verification for the team. It dismisses the loading view
 * on completion and shows a fixed failure message on error.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamDataJoinVerifyCallback extends BaseObserver<BaseBean> {

    final TeamDataActivity activity;

    TeamDataJoinVerifyCallback(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        activity.showToast("开启入群验证失败", false);

        onComplete();
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        if (baseBean != null) {
            // A response whose result is false shows the server's error message; a null response
            // shows the generic share-data failure toast.
            if (!baseBean.isResult()) {
                String errorMsg = baseBean.getErrorMsg();
                activity.showToast(errorMsg, false);
            }
            return;
        }
        activity.showToast(R.string.error_share_data_fail, false);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
