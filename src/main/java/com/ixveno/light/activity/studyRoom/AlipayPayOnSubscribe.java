/*
 * When subscribed, runs the Alipay SDK's payV2 for one order string and emits the resultStatus
 * entry of the returned map. The call blocks whichever thread the subscription runs on, so the
 * caller's scheduler decides where payment work happens.
 */
package com.ixveno.light.activity.studyRoom;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

final class AlipayPayOnSubscribe<T> implements Observable.OnSubscribe<T> {


	final PayTask payTask;

	final String orderInfo;

	@Override
	@SuppressWarnings("unchecked")
	public final void call(Subscriber<? super T> subscriber) {
		Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
		Map<String, String> result = this.payTask.payV2(this.orderInfo, true);
		Intrinsics.checkExpressionValueIsNotNull(result, "alipay.payV2(orderInfo, true)");
		// Unchecked cast: the status string is emitted as T, so subscribers must expect a String.
		subscriber.onNext((T) result.get("resultStatus"));
	}


	AlipayPayOnSubscribe(PayTask payTask, String orderInfo) {
		this.payTask = payTask;
		this.orderInfo = orderInfo;
	}

}
