/*
 * Applies one page of team chat history to CustomTeamChatActivity, with mTailID as the paging
 * cursor. While it is 0, the response is treated as the first page: it sets the page tag from the
 * group type, stores the group info, fills the title view and replaces the adapter data. Later
 * pages are prepended instead. The response's tail ID and end flag are then written back, and the
 * adapter's load-more and up-fetch states are settled. isLoading is cleared on error and on
 * completion.
 */
package com.ixveno.light.group.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.bean.CustomTeamMessageBean;
import com.ixveno.light.group.widget.DrawerTopLayout;
import com.ixveno.light.group.widget.TeamChatTitleView;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CustomTeamChatMessageCallback extends BaseObserver<CustomTeamMessageBean> {

    final CustomTeamChatActivity activity;

    CustomTeamChatMessageCallback(CustomTeamChatActivity customTeamChatActivity) {
        this.activity = customTeamChatActivity;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        activity.isLoading = false;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.isLoading = false;
    }

    @Override
    public void onSuccess(CustomTeamMessageBean customTeamMessageBean) {
        // The first-page check reads mTailID before it is overwritten from the response further
        // down, so the order of these blocks matters.
        if (activity.getMTailID() == 0) {
            CustomTeamChatActivity targetActivity = activity;
            GroupInfoBO groupInfo;
            if (customTeamMessageBean != null) {
                groupInfo = customTeamMessageBean.getGroupInfo();
                if (groupInfo != null) {
                    int type = groupInfo.getType();
                    // Type 1 and type 2 each set their own page tag; any other type leaves TAG as
                    // it was.
                    if (type != 1) {
                        if (type == 2) {
                            activity.TAG = "打卡群消息记录页";
                        }
                    } else {
                        activity.TAG = "讨论组消息记录页";
                    }
                } else {
                    groupInfo = null;
                }
            } else {
                groupInfo = null;
            }

            targetActivity.setMGroupInfo(groupInfo);
            TeamChatTitleView titleView = (TeamChatTitleView) activity._$_findCachedViewById(ViewIds.title_custom_team);
            GroupInfoBO titleGroupInfo;
            if (customTeamMessageBean != null) {
                titleGroupInfo = customTeamMessageBean.getGroupInfo();
            } else {
                titleGroupInfo = null;
            }

            // The title needs group info, so a null response or null group info ends in a
            // NullPointerException here, before the list is touched.
            if (titleGroupInfo == null) {
                Intrinsics.throwNpe();
            }

            titleView.setData(titleGroupInfo, customTeamMessageBean != null ? customTeamMessageBean.getClockInGroup() : null, false);
        }

        if (customTeamMessageBean != null) {
            List list = customTeamMessageBean.getList();
            if (list != null) {
                // The response's own list is reversed in place, so both the first-page replace and
                // the prepend at index 0 use the flipped order.
                CollectionsKt.reverse(list);
                if (activity.getMTailID() == 0) {
                    BaseAdapter baseAdapter = activity.getMAdapter();
                    if (baseAdapter != null) {
                        baseAdapter.replaceData(list);
                    }

                    BaseQuickAdapter quickAdapter = activity.getMAdapter();
                    if (quickAdapter != null) {
                        // Scrolling to the last item, for example position 19 for 20 items, shows
                        // the end of the freshly loaded first page.
                        int lastPosition = quickAdapter.getItemCount() - 1;
                        ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_message_team)).scrollToPosition(lastPosition);
                    }
                } else {
                    BaseQuickAdapter adapter = activity.getMAdapter();
                    if (adapter != null) {
                        adapter.addData(0, list);
                    }
                }
            }
        }

        CustomTeamChatActivity tailActivity = activity;
        Integer tailId;
        if (customTeamMessageBean != null) {
            tailId = customTeamMessageBean.getTailID();
        } else {
            tailId = null;
        }

        // A null response or tail ID throws here, so none of the adapter state below is updated in
        // that case.
        if (tailId == null) {
            Intrinsics.throwNpe();
        }

        tailActivity.setMTailID(tailId.intValue());
        tailActivity.i = customTeamMessageBean != null ? customTeamMessageBean.isEnd() : null;
        if (activity.getMAdapter() != null) {
            BaseQuickAdapter dataAdapter = activity.getMAdapter();
            if (dataAdapter == null) {
                Intrinsics.throwNpe();
            }

            List data = dataAdapter.getData();
            if (data == null) {
                Intrinsics.throwNpe();
            }

            int size = data.size();
            // This caps loaded messages. Once the adapter holds 100 or more items, for example
            // after five pages of 20, loading is treated as finished whatever the response said.
            short maxSize = 100;
            if (size >= maxSize) {
                activity.i = true;
            }
        }

        BaseAdapter messageAdapter;
        if (activity.i) {
            messageAdapter = activity.getMAdapter();
            if (messageAdapter != null) {
                messageAdapter.loadMoreEnd(true);
            }
        } else {
            messageAdapter = activity.getMAdapter();
            if (messageAdapter != null) {
                messageAdapter.loadMoreComplete();
            }
        }

        messageAdapter = activity.getMAdapter();
        if (messageAdapter != null) {
            // Resets the up-fetching flag so the up-fetch module is no longer marked busy.
            BaseUpFetchModule upFetchModule = messageAdapter.getUpFetchModule();
            if (upFetchModule != null) {
                upFetchModule.setUpFetching(false);
            }
        }

        // This reads the tail ID just stored from the response. The redraw and relayout run only
        // when the response itself carried a tail ID of 0 and the history is finished.
        if (activity.getMTailID() == 0 && activity.i) {
            ((RecyclerView) activity._$_findCachedViewById(ViewIds.rv_message_team)).postInvalidate();
            ((DrawerTopLayout) activity._$_findCachedViewById(ViewIds.drawerTopLayout)).requestLayout();
        }

    }
}
