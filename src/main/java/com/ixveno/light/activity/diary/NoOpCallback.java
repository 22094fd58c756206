/*
 * Serves as a request observer whose success result is discarded. Only onSuccess is overridden, so
 * any error is handled by BaseObserver's own onError.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * Async callback that ignores a successful result.
 */
class NoOpCallback extends BaseObserver<BaseBean> {
    final DiaryDetailsActivity activity;
    NoOpCallback(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
