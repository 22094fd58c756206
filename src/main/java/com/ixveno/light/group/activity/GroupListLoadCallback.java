/*
 * Handles one page of discussion groups for DiscussionGroupActivity. On success it stores the
 * response's end flag, turns load-more off at the end and, for a page with data, advances
 * recommendOffset. A refresh (loadMore false) then replaces groupList and resets the adapter,
 * while a load-more appends the page to the adapter. Errors show a toast and then run onComplete.
 * onComplete stops the loading view, hides the loading layout, ends any pull-to-refresh and marks
 * load-more complete.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class GroupListLoadCallback extends BaseObserver<GroupsResponseBean> {
    final DiscussionGroupActivity activity;
    final boolean loadMore;

    GroupListLoadCallback(DiscussionGroupActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(GroupsResponseBean groupsBean) {
        // isRefreshing receives the response's end flag; when it is true, load-more is switched
        // off just below.
        activity.isRefreshing = groupsBean.isEnd();
        if(activity.isRefreshing){
            activity.feedAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (groupsBean.havaData()) {
            // The offset advances only for a page with data, so an empty page leaves the next
            // request at the same offset.
            activity.recommendOffset++;
            if (!loadMore) {
                activity.groupList.clear();
                // Refreshing clears and refills the activity's own list before handing it to the
                // adapter, so groupList and the adapter data stay the same list.
                activity.groupList.addAll(groupsBean.getGroupList());
                activity.feedAdapter.setNewData(activity.groupList);
            } else {
                activity.feedAdapter.addData(groupsBean.getGroupList());
            }
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            activity.showToast(R.string.err_request_fail, false);
        } else {
            activity.showToast(errorMsg, false);
        }
        // onError calls onComplete itself, so the loading indicators are also cleared after a
        // failure.
        onComplete();
    }


    @Override
    public void onComplete() {
        super.onComplete();
        activity.loadingView.end();
        activity.loadingLayout.setVisibility(View.GONE);
        if (activity.refreshLayout != null && activity.refreshLayout.isRefreshing()) {
            activity.refreshLayout.setRefreshing(false);
        }
        if (activity.feedAdapter != null) {
            activity.feedAdapter.loadMoreComplete();
        }
    }

}
