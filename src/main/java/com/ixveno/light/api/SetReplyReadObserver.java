/*
 * Observer for the mark-read request. On success it posts an EventMessage with the fixed code
 * 1000000008 through EventBusHelper. Its error override does nothing.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

public final class SetReplyReadObserver extends BaseObserver<BaseBean> {
    @Override
    public void onError(int i, String str) {
    }

    SetReplyReadObserver() {
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        EventBusHelper.post(new EventMessage<>(1000000008));
    }
}
