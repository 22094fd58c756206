/*
 * Response observer that ignores a successful BaseBean result; any other event keeps the inherited
 * BaseObserver behaviour.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class NoopBaseBeanCallback extends BaseObserver<BaseBean> {
    NoopBaseBeanCallback() {

    }

    @Override
    public void onSuccess(BaseBean bean) {

    }
}
