/*
 * Turns one page of the user's created groups into GroupDataBO rows for the activity's header
 * adapter. Each GroupData that has group info is copied field by field into a GroupInfoBO, and its
 * rules are reduced to their descriptions. A lastGroupId of 0 on the activity marks a first page,
 * so the rows replace the data; otherwise they are appended. The id of the page's last element is
 * then stored in lastGroupId as the cursor for the next request.
 */
package com.ixveno.light.group.activity.contract;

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
    final ContractGroupActivity activity;

    MyGroupsCallback(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String err) {
        // After the base error handling, the header list's load-more state is marked as failed.
        super.onError(code, err);
        activity.headerAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(MyGroupBean data) {
        // Cursor for the next page. It stays 0 when the list is empty or its final element has no
        // group info.
        int lastId = 0;
        List<GroupDataBO> boList = new ArrayList<>();
        List<GroupData> list = data.getList();
        if (list != null && list.size() > 0) {
            for (GroupData bean : list) {
                GroupInfo info = bean.getGroupInfo();
                if (info == null) {
                    continue;
                }
                // Only id, avatar, name, description, team id, type, members, member count and the three rule
                // descriptions are copied. getRule() and its three times must be non-null.
                GroupInfoBO infoBO = new GroupInfoBO();
                infoBO.setId(info.getId());
                infoBO.setAvatarFile(info.getAvatarFile());
                infoBO.setName(info.getName());
                infoBO.setGroupDesc(info.getGroupDesc());
                infoBO.setTeamID(info.getTeamID());
                infoBO.setType(info.getType());
                infoBO.setMemberList(info.getMemberList());
                // The member count comes from the GroupData wrapper, not the info, and is cast to
                // int.
                infoBO.setMemberCount((int) bean.getMemberCount());
                GoalBO goalBO = new GoalBO();
                ClockInTimeBO clockInTimeBO = new ClockInTimeBO();
                clockInTimeBO.setDesc(info.getRule().getEarlyClockInTime().getDesc());
                goalBO.setEarlyClockInTime(clockInTimeBO);
                clockInTimeBO = new ClockInTimeBO();
                clockInTimeBO.setDesc(info.getRule().getLateClockInTime().getDesc());
                goalBO.setLateClockInTime(clockInTimeBO);
                clockInTimeBO = new ClockInTimeBO();
                clockInTimeBO.setDesc(info.getRule().getLeastLearningDuration().getDesc());
                goalBO.setLeastLearningDuration(clockInTimeBO);
                infoBO.setNewGoal(goalBO);
                if (info != null) {
                    GroupDataBO dataBO = new GroupDataBO();
                    dataBO.setGroupInfo(infoBO);
                    dataBO.setClockInGroup(bean.getClockInGroup());
                    dataBO.setContractGroup(bean.getContractGroup());
                    boList.add(dataBO);
                    // Only the list's final element supplies lastId; for a page of three groups,
                    // lastId is the third group's id.
                    if (list.indexOf(bean) == list.size() - 1) {
                        lastId = info.getId();
                    }
                }
            }
        }

        // This is read before lastGroupId is overwritten below, so it reflects the request that
        // produced this page.
        if (activity.lastGroupId == 0) {
            activity.headerAdapter.replaceData(boList);
        } else {
            activity.headerAdapter.addData(boList);
        }

        // When the server reports the end, loadMoreEnd(true) is called; otherwise loadMoreComplete
        // lets another page be requested.
        if (data.is_end()) {
            activity.headerAdapter.loadMoreEnd(true);
        } else {
            activity.headerAdapter.loadMoreComplete();
        }
        activity.lastGroupId = lastId;
    }
}
