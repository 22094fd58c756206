/*
 * Observer for one page of the member list in TeamMembershipListActivity, where loadType 0 is a
 * refresh and any other value is load-more. On success it stops the matching spinner, builds rows
 * with the group builder first (refresh only) followed by the returned members, then replaces or
 * appends the adapter data. It also updates the loading layout and closes load-more when the
 * server reports the end.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.MemberBean;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;

class MemberListCallback extends BaseObserver<MemberBean> {
    final TeamMembershipListActivity activity;
    /**
     * Picks which spinner is stopped and whether new rows replace or extend the adapter data.
     */
    final int loadType;

    MemberListCallback(TeamMembershipListActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    public void onError(int code, String msg) {
        activity.showToast(R.string.error_query_data_fail, false);
        // Status 1 is the same state a refresh shows when it returns no rows.
        activity.loadingLayout.setStatus(1);
        if (loadType == 0) {
            activity.stopRefresh();
        } else {
            activity.adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    public void onSuccess(MemberBean bean) {
        // Stored first so the loadMoreEnd check at the bottom uses this response's flag.
        activity.noMoreData = bean.isIsEnd();
        if (loadType == 0) {
            activity.stopRefresh();
        } else {
            activity.adapter.getLoadMoreModule().loadMoreComplete();
        }

        ArrayList<ReturnMemberListBO> list = new ArrayList<>();
        // The builder row is added only on refresh, so later pages never repeat it;
        // setBuilder(true) marks it apart from ordinary members, and the adapter receives the
        // activity's isBuilder flag.
        if (bean.getBuilderInfo() != null && loadType == 0) {
            activity.adapter.setBuilder(activity.isBuilder);
            ReturnMemberListBO memberListBO = new ReturnMemberListBO();
            memberListBO.setBuilder(true);
            memberListBO.setUserInfo(bean.getBuilderInfo());
            list.add(memberListBO);
        }

        if (bean.getReturnMemberList() != null && bean.getReturnMemberList().size() != 0) {
            list.addAll(bean.getReturnMemberList());
        }

        // An empty combined list on refresh shows status 1 without clearing existing rows.
        if (list.size() > 0) {
            // Example: a refresh with builder info and 3 members sets 4 rows; a load-more with 5
            // members appends those 5.
            if (loadType == 0) {
                activity.adapter.setNewData(list);
            } else {
                activity.adapter.addData(list);
            }

            activity.loadingLayout.setStatus(0);
        } else if (loadType == 0) {
            activity.loadingLayout.setStatus(1);
        }

        if (activity.noMoreData) {
            // Runs after the data change so the footer switches to its no-more state; false is
            // passed through to loadMoreEnd.
            activity.adapter.getLoadMoreModule().loadMoreEnd(false);
        }

    }
}
