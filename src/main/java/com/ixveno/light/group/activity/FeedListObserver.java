/*
 * Handles one page of a team's feed for TeamFeedListActivity; page 0 is the first load or a
 * refresh, and any other page is a load-more request. On a first-page load it stops the refresh
 * spinner. It then announces the load on the event bus, checks for team updates, and records feed
 * ids in AppSettings. It then replaces or clears the adapter data. Later pages are appended
 * instead. Both paths then tell the adapter whether more pages can be loaded.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.bean.FollowResponseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedListObserver extends BaseObserver<FollowResponseBean> {
    final  long page;
    final TeamFeedListActivity activity;

    FeedListObserver(TeamFeedListActivity activity, long page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            this.activity.showToast(errMsg, false);
        } else {
            this.activity.showToast(R.string.err_get_data, false);
        }

        // Only page 0 shows the pull-to-refresh spinner, so only that case needs it stopped;
        // load-more failures are reported through loadMoreFail below.
        if (this.page == 0L) {
            AutoSwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout) this.activity.findViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
            refreshLayout.setRefreshing(false);
        }

         this.activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(FollowResponseBean bean) {
        if (this.page == 0L) {
            AutoSwipeRefreshLayout refreshLayout =(AutoSwipeRefreshLayout) this.activity.findViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
            refreshLayout.setRefreshing(false);
        }

        TeamFeedListActivity activity = this.activity;
        // A null body ends in a NullPointerException via Intrinsics instead of being handled
        // quietly.
        if (bean == null) {
            Intrinsics.throwNpe();
        }

        // tailID from the reply is stored on the activity before the page is applied.
        activity.tailID = bean.getTailID();
        List feedList = bean.getFeedList();
        if (this.page == 0L) {
            EventCodes eventCodes = EventCodes.INSTANCE;
            EventMessage message = new EventMessage(eventCodes.getEVENT_TEAM_FEEDLIST(), this.activity.groupID);
            EventBusHelper.post(message);
            this.activity.checkTeamUpdate();

            // With a non-empty first page, the first item's id is stored as both the current and
            // the latest feed id. For example, a first item with id 42 gives current 42 and latest
            // 42.
            if (feedList != null && feedList.size() > 0) {
                String teamId = this.activity.teamID;
                StudyDiaryBO firstFeed = (StudyDiaryBO)feedList.get(0);
                Intrinsics.checkExpressionValueIsNotNull(firstFeed, "feedList[0]");
                AppSettings.saveCurrentFeedId(teamId, firstFeed.getId());
                teamId = this.activity.teamID;
                firstFeed = (StudyDiaryBO)feedList.get(0);
                Intrinsics.checkExpressionValueIsNotNull(firstFeed, "feedList[0]");
                AppSettings.saveLatestFeedId(teamId, firstFeed.getId());
                this.activity.getMAdapter().replaceData(feedList);
            } else {
                // An empty first page keeps the last known latest id. For example, a stored latest
                // of 42 sets current to 42, and the list is cleared with null data.
                long latestFeedId =AppSettings.getLatestFeedId(this.activity.teamID);
                AppSettings.saveCurrentFeedId(this.activity.teamID, latestFeedId);
                 this.activity.getMAdapter().setNewData((List<Object>)null);
            }
        } else {
            BaseQuickAdapter adapter =(BaseQuickAdapter) this.activity.getMAdapter();
            // For later pages a null list also throws; an empty list is appended as nothing.
            if (feedList == null) {
                Intrinsics.throwNpe();
            }

            adapter.addData(feedList);
        }

        // More loading is offered only when the server says not at end and this page had items. An
        // empty page ends paging even if isEnd is false.
        if (!bean.isEnd() && feedList != null && feedList.size() != 0) {
             this.activity.getMAdapter().loadMoreComplete();
        } else {
             this.activity.getMAdapter().loadMoreEnd(false);
        }

    }

}
