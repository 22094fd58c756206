/*
 * Observer for one page of challenge records in TargetRecordListActivity, created with the page
 * number it fetches. Results arrive in onNext, where page 0 replaces the adapter data and later
 * pages append. The loading layout shows status 0 for content or 1 for empty or error, and the end
 * flag closes load-more. onComplete stops the refresh and load-more spinners; onError toasts,
 * shows status 1 and then runs onComplete itself.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TargetRecordListBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;

class TargetRecordListCallback extends BaseObserver<TargetRecordListBean> {
    final TargetRecordListActivity activity;
    /**
     * 0 marks the first page, whose results replace rather than extend the list.
     */
    final long page;

    TargetRecordListCallback(TargetRecordListActivity activity, long page) {
        this.activity = activity;
        this.page = page;
    }

    public void onSuccess(TargetRecordListBean t) {
    }

    public void onComplete() {
        super.onComplete();
        activity.stopRefresh();
        // The adapter may not exist yet, so the load-more reset is guarded.
        if (activity.adapter != null) {
            activity.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void onError(Throwable t) {
        super.onError(t);
        activity.showToast(R.string.error_query_data_fail, false);
        activity.loadingLayout.setStatus(1);
        t.printStackTrace();
        // Invoked after the error so both spinners stop on the failure path as well.
        this.onComplete();
    }

    public void onNext(TargetRecordListBean bean) {
        super.onNext(bean);
        // A null bean, or one whose isResult is false, takes the error branch below.
        if (bean != null && bean.isResult()) {
            activity.isLoadEnd = bean.isEnd();
            if (bean.getChallengeList() != null && bean.getChallengeList().size() > 0) {
                if (this.page == 0L) {
                    activity.adapter.setNewData(bean.getChallengeList());
                } else {
                    activity.adapter.addData(bean.getChallengeList());
                }
                activity.loadingLayout.setStatus(0);
            } else {
                // An empty page always ends paging, whatever isEnd said.
                activity.isLoadEnd = true;
                if (this.page == 0L) {
                    // Only the first page clears the list; an empty later page keeps the rows
                    // already loaded.
                    activity.adapter.setNewData(null);
                }
                activity.loadingLayout.setStatus(1);
            }
            if (activity.isLoadEnd) {
                activity.adapter.getLoadMoreModule().loadMoreEnd(false);
            }
        } else {
            activity.loadingLayout.setStatus(1);
            String errorMsg = activity.getString(R.string.error_query_data_fail);
            // The bean's own message replaces the generic failure string when it is non-empty.
            if (bean != null && !StringUtils.isEmpty(bean.getErrorMsg())) {
                errorMsg = bean.getErrorMsg();
            }
            activity.showToast(errorMsg, false);
        }
    }
}
