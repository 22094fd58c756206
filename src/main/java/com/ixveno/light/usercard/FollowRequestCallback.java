/*
 * Handles the answer to a follow request started by `FollowClickListener`, reading that listener's
 * fields. An error shows the network toast; success marks the shared state as followed and redraws
 * the button with the stored follows-me flag.
 */
package com.ixveno.light.usercard;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.activity.ResultCallback;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class FollowRequestCallback implements ResultCallback<BaseBean> {
    final FollowClickListener followListener;

    FollowRequestCallback(FollowClickListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void onError(Throwable t) {
        BaseApplication.app.showToast(followListener.activity.getResources().getString(R.string.err_network_not_available), false);
    }

    @Override
    public void onSuccess(BaseBean result) {
        if (followListener.userInfo.getStatusInfo() != null) {
            String studyInfo = followListener.userInfo.getStatusInfo().getStudyInfo();
            boolean isEmpty = StringUtil.isEmpty(studyInfo);
        }
        // Writing through the shared array makes the next click on the same card take the unfollow
        // path.
        followListener.followState[0] = true;
        followListener.builder.setFollow(true, followListener.followsMe, followListener.activity);
    }

    @Override
    public void onComplete() {

    }
}
