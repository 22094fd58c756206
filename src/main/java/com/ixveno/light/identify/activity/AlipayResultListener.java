/*
 * Turns a session result string into an Alipay order request. The payment description, payment
 * type and request code are read from the owning activity at the moment the result arrives. The
 * reply is routed back to that activity through an AlipayOrderCallback.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.lightlibrary.util.callback.SessionCallback;

final class AlipayResultListener implements SessionCallback {
    final IdentifyActivity activity;

    AlipayResultListener(IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        // The callback gets this listener rather than the activity, and reaches the activity
        // through its activity field.
        PayOrderRepository.obtain().alipayOrder(
                0,
                activity.getPayDesc(),
                activity.getPayType(),
                activity.requestCode,
                result,
                new AlipayOrderCallback(this));
    }
}
