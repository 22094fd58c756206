/*
 * Handles the answer to a greeting reply started by GreetStatusCallback, using that parent's
 * fragment and message.
 */
package com.ixveno.light.msg.fragment;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplyGreetCallback extends BaseObserver<BaseBean> {

    final GreetStatusCallback parent;

    ReplyGreetCallback(GreetStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        // Only a true result hands the message on; a false one is ignored.
        if (bean.isResult()) {
            parent.fragment.takoIn(parent.message);
        }
    }

}
