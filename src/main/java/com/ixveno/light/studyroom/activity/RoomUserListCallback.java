/*
 * Handles the room's mic user list response and rebuilds the two lists behind the LiveRoomActivity
 * adapter: mcList holds exactly maxMicCount seats, and waitingMcList appends an audience-count
 * marker, the audience list and an optional more marker. The same rebuild runs when a 1004 chat
 * room message arrives.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class RoomUserListCallback extends BaseObserver<RoomUserBean> {
    final LiveRoomActivity activity;


    RoomUserListCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RoomUserBean roomUserBean) {
        List<RoomUserBean.RoomUseBO> temp = roomUserBean.getUserList();
        // A missing list counts as empty, so every seat becomes a placeholder and the apply button
        // is enabled.
        if (temp == null) {
            temp = new ArrayList<>();
        }
        {
            // mcCount keeps the full server count while only the first maxMicCount users get
            // seats; with maxMicCount 6 and 8 users, mcCount is 8 and the seats show users 0 to 5.
            activity.mcCount = temp.size();
            activity.mcList.clear();
            int count;
            count = temp.size() >= activity.maxMicCount ? activity.maxMicCount : temp.size();
            List<RoomUserBean.RoomUseBO> roomUseBOS = temp.subList(0, count);
            activity.mcList.addAll(roomUseBOS);
            if (activity.mcList.size() < activity.maxMicCount) {
                for (int j = 0; j < activity.maxMicCount - temp.size(); j++) {
                    RoomUserBean.RoomUseBO roomUseBO = new RoomUserBean.RoomUseBO();
                    roomUseBO.setStatus(0);
                    activity.mcList.add(roomUseBO);
                }
                activity.updateApplyButton(true);
            } else {
                activity.updateApplyButton(false);
            }
            activity.waitingMcList.clear();
            activity.waitingMcList.addAll(activity.mcList);
            RoomUserBean.RoomUseBO audience = new RoomUserBean.RoomUseBO();
            audience.setAudienceCountView(true);
            audience.setAudienceCount(activity.watchNum);
            activity.waitingMcList.add(activity.mcList.size(), audience);
            if (activity.audienceList != null) {
                activity.waitingMcList.addAll(activity.audienceList);
                if (activity.watchNum > 10) {
                    RoomUserBean.RoomUseBO more = new RoomUserBean.RoomUseBO();
                    more.setAudienceMoreView(true);
                    activity.waitingMcList.add(more);
                }
            }
            activity.mcListAdapter.setList(activity.waitingMcList);
        }

    }


}
