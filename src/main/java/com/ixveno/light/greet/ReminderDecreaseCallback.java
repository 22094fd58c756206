/*
 * Observer that GreetModel.reminderCountDecrease subscribes; its success and error handlers take
 * no action, so the decrease result goes nowhere.
 */
package com.ixveno.light.greet;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReminderDecreaseCallback extends BaseObserver<BaseBean>{
    final GreetModel model;

    ReminderDecreaseCallback(GreetModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseBean bean) {

    }

    @Override
    public void onError(int code, String errorMsg) {

    }
}
