/*
 * Observer that updateLivingApplyNotice subscribes to the notice update, reporting nothing back to
 * any caller.
 */
package com.ixveno.light.api2;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class UpdateLivingNoticeObserver extends BaseObserver<BaseBean> {
    final LiveRoomApi api;

    UpdateLivingNoticeObserver(LiveRoomApi api) {
        this.api = api;
    }

    /**
     * Empty, so a successful reply is discarded.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
