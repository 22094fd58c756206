/*
 * Observer for the forwarding-record request; its success handler ignores the returned BaseBean.
 */
package com.ixveno.lightlibrary.share;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

final class BaseBeanCallback extends BaseObserver<BaseBean> {
    @Override
    public void onSuccess(BaseBean t) {

    }
}
