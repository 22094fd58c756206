/*
 * Consumes one page of the vlog feed for UserHomePageActivity. A vlogCursor of 0 means the first
 * page, so the adapter data is replaced; later pages are appended. The cursor advances to the id
 * of the last item received. An empty page forces the end state even when the server did not
 * report one. reachedEnd mirrors likeFeedFirstLoad so that onComplete does not undo loadMoreEnd.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.CommonHomepageMainBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class HomepageFeedSubscriber extends BaseObserver<CommonHomepageMainBean> {
	final UserHomePageActivity activity;
	private boolean reachedEnd;

	HomepageFeedSubscriber(UserHomePageActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(CommonHomepageMainBean t) {


	}

	public void onComplete() {
		super.onComplete();

		if (activity.vlogAdapter != null && !reachedEnd) {
			activity.vlogAdapter.loadMoreComplete();
		}


	}

	public void onError(Throwable t) {
		super.onError(t);
		t.printStackTrace();
		activity.showToast(R.string.err_get_data, false);
		// Also dismisses the loading indicator, which the feed-complete path does not do.
		activity.dismissLoading();
		activity.vlogAdapter.loadMoreFail();
	}

	public void onNext(CommonHomepageMainBean bean) {
		super.onNext(bean);

		if (bean != null && bean.isResult()) {


			List<StudyDiaryBO> dynamicList = bean.getFeedList();
			activity.likeFirstLoad = bean.isEnd();

			if (activity.vlogCursor == 0) {
				if (activity.likeFirstLoad) {
					// When the first page is also the last, the last visible row is stored in
					// vlogIndex.
					activity.vlogIndex = activity.vlogLayoutManager.findLastVisibleItemPosition();
				}

				activity.vlogAdapter.setNewData(dynamicList);

			} else {
				activity.vlogAdapter.addData(dynamicList);
			}

			// A null or empty page marks the feed as ended and leaves vlogCursor unchanged.
			if (dynamicList == null || dynamicList.size() <= 0) {
				if (activity.vlogCursor == 0) {
					activity.vlogAdapter.getMEmptyView().setVisibility(View.VISIBLE);
				}
				activity.likeFirstLoad = true;
			} else {
				// For example, items with ids 40, 35 and 31 set vlogCursor to 31 for the next
				// request.
				activity.vlogCursor = dynamicList.get(dynamicList.size() - 1).getId();
			}

			// Copied after the empty-page override, so onComplete sees the final end state.
			reachedEnd = activity.likeFirstLoad;
			if (activity.likeFirstLoad) {
				activity.vlogAdapter.loadMoreEnd(true);
			}
		}
	}
}
