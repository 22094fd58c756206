/*
 * Wraps an Alipay payV2 call as an RxJava OnSubscribe. The payment runs when a subscriber
 * attaches, and only the resultStatus value from the returned map is emitted. PayResultAction
 * later compares that value against known status codes.
 */
package com.ixveno.light.identify.activity;

import com.alipay.sdk.app.PayTask;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;

import java.util.Map;

final class AlipayOnSubscribe<T>
implements Observable.OnSubscribe<T> {

    @Override
    public final void call(Subscriber<? super T> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        Map<String, String> map = this.payTask.payV2(this.orderInfo, true);
        Intrinsics.checkExpressionValueIsNotNull(map, "alipay.payV2(orderInfo, true)");
        // The value is a String cast unchecked to T, so a subscriber typed to anything else fails
        // where it uses the value.
        subscriber.onNext((T) map.get("resultStatus"));
    }

    AlipayOnSubscribe(PayTask payTask2, String str) {
        this.payTask = payTask2;
        this.orderInfo = str;
    }

    final PayTask payTask;
    final String orderInfo;
}
