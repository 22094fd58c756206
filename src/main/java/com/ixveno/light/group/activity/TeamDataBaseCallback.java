/*
 * Generic result handler on the team data page. Completion dismisses the loading view, an error
 * shows the share-data failure toast and then runs onComplete, and success does nothing further.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamDataBaseCallback extends BaseObserver<BaseBean> {

    final TeamDataActivity activity;

    TeamDataBaseCallback(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        activity.showToast(R.string.error_share_data_fail, false);
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
