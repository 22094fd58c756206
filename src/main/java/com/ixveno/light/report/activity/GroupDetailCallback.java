/*
 * Handles the group-detail response for the team-message selection screen. On error it hides
 * loading, then sends codes 301–303 to a tip popup carrying the server message, code 0 to a fixed
 * toast, and every other code to the base observer. On success it builds clock-in rows for
 * clock-in groups, fills the title bar, stores the group info on the activity and shows the
 * announcement. It then zeroes two per-user update markers in shared preferences and starts a
 * latest-feed check for the team.
 */
package com.ixveno.light.report.activity;

import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.TeamChatTitleView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SpUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailCallback extends BaseObserver<GroupDetailInfoBean> {

    /**
     * Activity whose clockInforArrayList, groupInfo and views this callback updates.
     */
    final ReportSelectTeamMessageActivity activity;

    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        switch (code){
            case 301:
            case 303:
            case 302:
                String tip = message;
                // For codes 301–303 the message is required; a null message throws a
                // NullPointerException instead of showing the popup.
                if (tip ==null) {
                    Intrinsics.throwNpe();
                }
                activity.showTipPopupWindow(tip);
                return;
            case 0:
                activity.showToast(R.string.error_team_data_fail, false);
                return;
            default:
                super.onError(code, message);
                return;
        }

    }

    @Override
    public void onSuccess(GroupDetailInfoBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // groupInfo is used without a null check, so a response lacking it fails here.
        GroupInfoBO groupInfo = t.getGroupInfo();
        // 如果是打卡群
        if (groupInfo.getType() == 2 && t.getClockInGroup() != null) {
            ClockInGroupBO clockInGroup = t.getClockInGroup();
            Intrinsics.checkExpressionValueIsNotNull(clockInGroup, "t.clockInGroup");
            GoalBO goal = clockInGroup.getGoal();
            if (goal != null) {
                // 早起
                if (goal.getEarlyClockInTime() != null) {
                    ArrayList clockInforList = activity.clockInforArrayList;
                    ClockInTimeBO earlyClockInTime = goal.getEarlyClockInTime();
                    Intrinsics.checkExpressionValueIsNotNull(earlyClockInTime, "goal.earlyClockInTime");
                    String clockTime = earlyClockInTime.getDesc();
                    TeamInvitedMessageAttachment.ClockInfor item = new TeamInvitedMessageAttachment.ClockInfor("早起打卡", clockTime);
                    clockInforList.add(item);
                }
                // 晚睡
                if (goal.getLateClockInTime() != null) {
                    ArrayList clockInforList = activity.clockInforArrayList;
                    ClockInTimeBO lateClockInTime = goal.getLateClockInTime();
                    Intrinsics.checkExpressionValueIsNotNull(lateClockInTime, "goal.lateClockInTime");
                    String clockTime = lateClockInTime.getDesc();
                    TeamInvitedMessageAttachment.ClockInfor item = new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", clockTime);
                    clockInforList.add(item);
                }
                if (goal.getLeastLearningDuration()!= null) {
                    ArrayList clockInforList = activity.clockInforArrayList;
                    ClockInTimeBO leastLearningDuration = goal.getLeastLearningDuration();
                    Intrinsics.checkExpressionValueIsNotNull(leastLearningDuration, "goal.leastLearningDuration");
                    // Only the minimum study row passes its desc through
                    // DateTimeUtils.getClockFormat; the early and late rows show desc unchanged.
                    String clockTime = DateTimeUtils.getClockFormat(leastLearningDuration.getDesc());
                    TeamInvitedMessageAttachment.ClockInfor item = new TeamInvitedMessageAttachment.ClockInfor("至少学习", clockTime);
                    clockInforList.add(item);
                }
            }
        }
        ((TeamChatTitleView)activity._$_findCachedViewById(ViewIds.view_top_title)).setData(groupInfo, t.getClockInGroup());
        // groupInfo is stored before the announcement, which reads it; the markers are reset
        // after.
        activity.groupInfo = groupInfo;
        activity.showAnnouncement();
        // 重置公告更新记录
        String teamId = groupInfo.getTeamID();
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        // The key is the team ID, then the marker, then the current uid, stored in the SP_TEAM
        // file. For example, team "t1" and uid 5 give "t1_SP_TEAM_NOTICE_UPDATE_5", so only this
        // user's record for this team is reset.
        SpUtils.saveLong("SP_TEAM", teamId + "_SP_TEAM_NOTICE_UPDATE_" + app.getUid(), 0L);
        // 重置文件更新记录
        String teamId1 = groupInfo.getTeamID();
        BaseApplication app1 = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app1, "BaseApplication.app");
        // The file-update marker uses the same key pattern and is also reset to 0.
        SpUtils.saveLong("SP_TEAM", teamId1 + "_SP_TEAM_FILE_UPDATE_" + app1.getUid(), 0L);
        //check 是否有新消息
        AppSettings.hasLatestFeedMsg(groupInfo.getTeamID());
    }

     GroupDetailCallback(ReportSelectTeamMessageActivity activity){
         this.activity = activity;
    }
}
