/*
 * Response observer for window requests whose result needs no handling: onSuccess discards the
 * response.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class NoopCallback extends BaseObserver<BaseBean> {

    final LiveFloatWindow studyRoom;

    NoopCallback(LiveFloatWindow window) {
        studyRoom = window;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
