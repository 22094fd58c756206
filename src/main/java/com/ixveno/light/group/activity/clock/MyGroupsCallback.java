/*
 * Turns each GroupData from the user's groups response into a GroupDataBO for the header adapter,
 * skipping entries with no group info. Of the rule, only each time's description is copied.
 * Results replace the header list when lastGroupId is 0 and are appended otherwise. lastGroupId
 * then becomes the id of the final entry, the cursor that loadMyGroups sends.
 */
package com.ixveno.light.group.activity.clock;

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
    final ClockGroupActivity activity;

    MyGroupsCallback(ClockGroupActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // After the base handling, the header list's load-more is marked failed.
        activity.searchAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(MyGroupBean myGroupBean) {
        List<GroupDataBO> response = new ArrayList<>();

        List<GroupData> list = myGroupBean.getList();
        // Stays 0 when the list is empty or the final entry has no group info.
        int id = 0;
        if (null != list && list.size() > 0) {
            for (GroupData data : list) {
                GroupInfo info = data.getGroupInfo();
                if (info == null) {
                    continue;
                }

                GroupInfoBO groupBO = new GroupInfoBO();

                groupBO.setId(info.getId());
                groupBO.setAvatarFile(info.getAvatarFile());
                groupBO.setName(info.getName());
                groupBO.setGroupDesc(info.getGroupDesc());
                groupBO.setTeamID(info.getTeamID());
                groupBO.setType(info.getType());
                groupBO.setMemberList(info.getMemberList());
                // The member count comes from the wrapper, not from the group info, and is
                // narrowed to int.
                groupBO.setMemberCount((int) data.getMemberCount());

                // The goal is built only when a rule exists. Each of the early, late and
                // least-duration times keeps only its description text.
                if (info.getRule() != null) {
                    GoalBO goalBO = new GoalBO();

                    ClockInTimeBO clockInTimeBO = new ClockInTimeBO();
                    clockInTimeBO.setDesc(info.getRule().getEarlyClockInTime().getDesc());

                    goalBO.setEarlyClockInTime(clockInTimeBO);

                    ClockInTimeBO clockInTimeBO1 = new ClockInTimeBO();
                    clockInTimeBO1.setDesc(info.getRule().getLateClockInTime().getDesc());

                    goalBO.setLateClockInTime(clockInTimeBO1);

                    ClockInTimeBO timeBO = new ClockInTimeBO();
                    timeBO.setDesc(info.getRule().getLeastLearningDuration().getDesc());

                    goalBO.setLeastLearningDuration(timeBO);

                    groupBO.setNewGoal(goalBO);
                }

                if (info != null) {
                    GroupDataBO re = new GroupDataBO();
                    re.setGroupInfo(groupBO);
                    re.setClockInGroup(data.getClockInGroup());
                    re.setContractGroup(data.getContractGroup());
                    response.add(re);

                    // indexOf compares against the whole list; with three entries, only the third
                    // sets id.
                    if ((list.indexOf(data)) == list.size() - 1) {
                        id = info.getId();

                    }
                }
            }
        }

        // lastGroupId still holds the cursor this request used, so 0 means first page and the list
        // is replaced. That is why lastGroupId is assigned only at the end.
        if (activity.lastGroupId == 0) {
            activity.searchAdapter.replaceData(response);
        } else {
            activity.searchAdapter.addData(response);
        }
        // loadMoreEnd(true) ends paging with the end footer hidden.
        if (myGroupBean.is_end()) {
            activity.searchAdapter.loadMoreEnd(true);
        } else {
            activity.searchAdapter.loadMoreComplete();
        }

        activity.lastGroupId = id;
    }
}
