/*
 * Consumes one page of the dynamic feed for UserHomePageActivity. onNext replaces the adapter data
 * when likeCursor is 0 and appends otherwise, then moves likeCursor to the server's tail id. The
 * server's end flag goes into both the activity's diaryFirstLoad and reachedEnd, so onComplete
 * reports a plain load-more finish only while more pages remain. onError shows a toast and marks
 * the load-more as failed.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.DynamicBean;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class DynamicFeedSubscriber extends BaseObserver<DynamicBean> {
	final UserHomePageActivity activity;
	private boolean reachedEnd;

	DynamicFeedSubscriber(UserHomePageActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(DynamicBean t) {


	}

	public void onComplete() {
		super.onComplete();

		// Skipped after the last page so that the loadMoreEnd state set in onNext is kept.
		if (activity.dynamicAdapter != null && !reachedEnd) {
			activity.dynamicAdapter.loadMoreComplete();
		}


	}

	public void onError(Throwable t) {
		super.onError(t);
		activity.showToast(R.string.err_get_data, false);
		activity.dynamicAdapter.loadMoreFail();
	}

	public void onNext(DynamicBean bean) {
		super.onNext(bean);
		if (bean != null && bean.isResult()) {
			List<DynamicItemBO> dynamicList = bean.getDynamicList();
			activity.diaryFirstLoad = bean.isEnd();
			reachedEnd = activity.diaryFirstLoad;

			// An empty result shows the empty view only on the first page; a later empty page
			// leaves the list as it is.
			if (dynamicList == null || dynamicList.size() <= 0) {
				if (activity.likeCursor == 0) {
					activity.dynamicAdapter.getMEmptyView().setVisibility(View.VISIBLE);
				}
			}

			if (activity.likeCursor == 0) {
				if (activity.diaryFirstLoad) {
					// When the first page is also the last, the last visible row is stored in
					// dynamicIndex.
					activity.dynamicIndex = activity.dynamicLayoutManager.findLastVisibleItemPosition();
				}
				activity.dynamicAdapter.setNewData(dynamicList);

			} else {
				activity.dynamicAdapter.addData(dynamicList);
			}


			if (activity.diaryFirstLoad) {
				activity.dynamicAdapter.loadMoreEnd(false);
			}
			// The next request continues after this tail id, and because the cursor is now nonzero
			// its results are appended.
			activity.likeCursor = bean.getTailId();
		}
	}
}
