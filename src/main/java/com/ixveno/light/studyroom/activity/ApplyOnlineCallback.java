package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ApplyOnlineRespBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * Answer to an application to go on mic: the student now waits for the host. A refusal falls
 * through to BaseObserver's default toast of the server's message.
 */
class ApplyOnlineCallback extends BaseObserver<ApplyOnlineRespBean> {
    final LiveRoomPresenter owner;

    ApplyOnlineCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApplyOnlineRespBean bean) {
        owner.activity.showToast(R.string.str_live_room_wait, true);
    }
}
