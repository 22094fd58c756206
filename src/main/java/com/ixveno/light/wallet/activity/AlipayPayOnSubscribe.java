/*
 * Runs an Alipay payment when subscribed and hands the subscriber the returned resultStatus as one
 * onNext item.
 */
package com.ixveno.light.wallet.activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

/**
 * 调用支付宝支付并发出结果状态
 */
final class AlipayPayOnSubscribe<T> implements Observable.OnSubscribe<T> {
    final PayTask payTask;
    final String orderInfo;

    public void call(Subscriber<? super T> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // payV2 blocks until the payment flow returns, so the subscription has to run off the main
        // thread.
        Map<String, String> result = this.payTask.payV2(this.orderInfo, true);
        Intrinsics.checkExpressionValueIsNotNull(result, "alipay.payV2(orderInfo, true)");
        // This status is the value AlipayResultAction compares against "9000" and "6001".
        subscriber.onNext((T) result.get("resultStatus"));
    }

    AlipayPayOnSubscribe(PayTask payTask, String orderInfo) {
        this.payTask = payTask;
        this.orderInfo = orderInfo;
    }
}
