/*
 * Handles the reply to a feed unlike on UserHomePageActivity. On a successful result, it clears
 * the like flag on the item's feed and posts event 200002 with the item's position, so listeners
 * can refresh that row. Errors are logged and then end through onComplete.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class UnlikeFeedSubscriber extends BaseObserver<BaseBean> {
	final UserHomePageActivity activity;
	final DynamicItemBO item;
	final int position;

	UnlikeFeedSubscriber(UserHomePageActivity activity, DynamicItemBO item, int position) {
		this.activity = activity;
		this.item = item;
		this.position = position;
	}

	public void onSuccess(BaseBean t) {


	}

	public void onComplete() {
		super.onComplete();
	}

	public void onError(Throwable t) {
		super.onError(t);
		t.printStackTrace();
		onComplete();
	}

	public void onNext(BaseBean baseBean) {
		super.onNext(baseBean);
		if (baseBean.isResult()) {
			item.getFeed().setLike(false);
			// Event code 200002 carries the adapter position of the item that changed.
			EventBusHelper.post(new EventMessage<>(200002, position));
		}
	}
}
