/*
 * Handles the reply to a feed like. On a successful result, it marks the item's feed as liked and
 * posts event 200001 with the item's list position, so listeners can refresh that row.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class LikeFeedSubscriber extends BaseObserver<BaseBean> {
	final LikeFeedResultCallback callback;

	LikeFeedSubscriber(LikeFeedResultCallback callback) {
		this.callback = callback;
	}

	public void onSuccess(BaseBean t) {


	}

	public void onComplete() {
		super.onComplete();
	}

	public void onError(Throwable t) {
		super.onError(t);
		t.printStackTrace();
		// Errors are only logged, then finish through the same path as normal completion.
		onComplete();
	}

	public void onNext(BaseBean baseBean) {
		super.onNext(baseBean);
		// A null or failed reply leaves the like flag unchanged and posts nothing.
		if (baseBean != null && baseBean.isResult()) {
			callback.item.getFeed().setLike(true);
			EventBusHelper.post(new EventMessage<>(200001, callback.position));
		}
	}
}
