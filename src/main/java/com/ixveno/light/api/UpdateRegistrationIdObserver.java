/*
 * Observer for a call that returns a plain BaseBean. Its success override does nothing with the
 * reply.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class UpdateRegistrationIdObserver extends BaseObserver<BaseBean>
{
    final UserRequestManager listener;

    UpdateRegistrationIdObserver(UserRequestManager listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseBean o) {
    }
}
