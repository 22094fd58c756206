/*
 * Observer for requests whose successful reply needs no handling; onSuccess ignores it.
 */
package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class EmptySubscriber extends BaseObserver<BaseBean> {
    EmptySubscriber() {
    }

    @Override
    public void onSuccess(BaseBean t) {
    }
}
