/*
 * Handles a diary like response by doing nothing on success, while errors keep the inherited
 * BaseObserver handling.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class LikeDiaryCallback extends BaseObserver<BaseBean> {
    LikeDiaryCallback() {

    }

    @Override
    public void onSuccess(BaseBean bean) {

    }
}
