/*
 * Converts a page of the user's groups into display objects for DiscussionGroupActivity's
 * myGroupAdapter. Each GroupData that has group info becomes a GroupDataBO wrapping a GroupInfoBO
 * copy of its fields. Groups whose type is not 1 also get clock-in rule descriptions. When
 * myGroupOffset is 0 the page replaces the adapter data; otherwise it is appended. myGroupOffset
 * then becomes the id of the last group in the response, as the next cursor.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.MyGroupBean;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class MyGroupsCallback extends BaseObserver<MyGroupBean> {
    final DiscussionGroupActivity activity;

    MyGroupsCallback(DiscussionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyGroupBean myGroupBean) {
        //转换成展示类
        List<GroupDataBO> dataList = new ArrayList<>();
        List<GroupData> groups = myGroupBean.getList();
        // Next cursor. It stays 0 when the page is empty or its last entry lacks group info, so
        // the following load is treated as a first page and replaces the data.
        int id = 0;
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                GroupData groupData = groups.get(i);
                GroupInfo groupInfo = groupData.getGroupInfo();
                if (groupInfo == null) {
                    // Entries without group info are left out of the display list.
                    continue;
                }
                GroupInfoBO group = new GroupInfoBO();
                group.setId(groupInfo.getId());
                group.setAvatarFile(groupInfo.getAvatarFile());
                group.setName(groupInfo.getName());
                group.setGroupDesc(groupInfo.getGroupDesc());
                group.setTeamID(groupInfo.getTeamID());
                group.setType(groupInfo.getType());
                group.setMemberList(groupInfo.getMemberList());

                // Only groups whose type is not 1 get a GoalBO. It copies just the desc text of
                // the early, late and least-duration rules, so getRule() and each of those three
                // parts must be non-null here.
                if(groupInfo.getType()!=1){
                    GoalBO goalBO = new GoalBO();
                    ClockInTimeBO earlyClock = new ClockInTimeBO();
                    earlyClock.setDesc(groupInfo.getRule().getEarlyClockInTime().getDesc());
                    goalBO.setEarlyClockInTime(earlyClock);

                    ClockInTimeBO lateClock = new ClockInTimeBO();
                    lateClock.setDesc(groupInfo.getRule().getLateClockInTime().getDesc());
                    goalBO.setLateClockInTime(lateClock);

                    ClockInTimeBO leastLearningTime = new ClockInTimeBO();
                    leastLearningTime.setDesc(groupInfo.getRule().getLeastLearningDuration().getDesc());
                    goalBO.setLeastLearningDuration(leastLearningTime);
                    group.setNewGoal(goalBO);
                }

                if (groupInfo != null) {
                    GroupDataBO groupDataBO = new GroupDataBO();
                    groupDataBO.setGroupInfo(group);
                    groupDataBO.setClockInGroup(groupData.getClockInGroup());
                    groupDataBO.setContractGroup(groupData.getContractGroup());
                    dataList.add(groupDataBO);
                    // indexOf compares with equals and scans from the front; the id is taken when
                    // the current entry's first matching index is the last position.
                    if (groups.indexOf(groupData) == groups.size() - 1) {
                        id = groupInfo.getId();
                    }
                }
            }
        }
            // myGroupOffset still holds the previous page's cursor here, so 0 selects replace.
            if (activity.myGroupOffset == 0) {
                activity.myGroupAdapter.replaceData(dataList);
            } else {
                activity.myGroupAdapter.addData(dataList);
            }

        if (myGroupBean.is_end()) {
            activity.myGroupAdapter.loadMoreEnd(true);
        } else {
            activity.myGroupAdapter.loadMoreComplete();
        }
        // This is set after the adapter calls, so the replace-or-append choice above used the old
        // value.
        activity.myGroupOffset = id;
    }

    @Override
    public void onError(int code, String errorMsg) {
        super.onError(code, errorMsg);
        // A failure leaves myGroupOffset as it was, so a retry requests the same page.
        activity.myGroupAdapter.loadMoreFail();
    }
}
