/*
 * Handles the group-detail HTTP response for TeamChatActivity. Errors are sent by code to a popup
 * or a toast, and each error path ends with onComplete, which dismisses loading. On success it
 * stores the group info, collects clock-in goal rows for type 2 groups and fills the title view.
 * It may also show the builder a low-member popup, shows the announcement and file tips, and
 * resets this team's stored notice and file update markers for the current user.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.TeamChatTitleView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SpUtils;

public final class TeamChatDataCallback extends BaseObserver<GroupDetailInfoBean> {

    final TeamChatActivity activity;

    TeamChatDataCallback(TeamChatActivity activity) {
        this.activity = activity;
    }
    /**
     * 结束
     */
    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    /**
     * 错误
     *
     * @param code     错误code
     * @param errorMsg 错误Msg
     */
    @Override
    public void onError(int code, String errorMsg) {
        // Codes 301, 302 and 303 show the server's message in a tip popup instead of a toast.
        if (code == 301
                || code == 303
                || code == 302) {
            activity.showTipPopupWindow(errorMsg);
        } else {
            // Code 0 shows the local error_team_data_fail string; any other code toasts errorMsg
            // as received.
            if (code == 0) {
                activity.showToast(
                        R.string.error_team_data_fail,
                        false
                );
            } else {
                activity.showToast(
                        errorMsg,
                        false
                );
            }
        }
        onComplete();
    }

    /**
     * 成功
     *
     * @param groupDetailInfoBean 请求到的qun信息
     */
    @Override
    public void onSuccess(GroupDetailInfoBean groupDetailInfoBean) {
        activity.groupInfo = groupDetailInfoBean.getGroupInfo();

        // With no group info in the reply nothing else is updated, and groupInfo stays null, so
        // TeamInfoClickListener ignores taps.
        if (activity.groupInfo != null) {

            // Rows are built only when the group's own type is 2 and a clock-in group came back.
            // They are appended to clockInforArrayList, which TeamInfoClickListener passes on to
            // TeamDetailActivity.
            if (activity.groupInfo.getType() == 2
                    && groupDetailInfoBean.getClockInGroup() != null) {
                GoalBO goal = groupDetailInfoBean.getClockInGroup().getGoal();
                if (goal != null) {
                    // Each goal field that is present adds one row, so a goal with early and
                    // least-duration times but no late time yields two rows.
                    if (goal.getEarlyClockInTime() != null) {
                        activity.clockInforArrayList.add(
                                new TeamInvitedMessageAttachment.ClockInfor(
                                        "早起打卡",
                                        goal.getEarlyClockInTime().getDesc()
                                )
                        );
                    }

                    if (goal.getLateClockInTime() != null) {
                        activity.clockInforArrayList.add(
                                new TeamInvitedMessageAttachment.ClockInfor(
                                        "睡觉打卡",
                                        goal.getLateClockInTime().getDesc()
                                )
                        );
                    }

                    if (goal.getLeastLearningDuration() != null) {
                        activity.clockInforArrayList.add(
                                new TeamInvitedMessageAttachment.ClockInfor(
                                        "至少学习",
                                        DateTimeUtils.getClockFormat(goal.getLeastLearningDuration().getDesc())
                                )
                        );
                    }
                }
            }

            ((TeamChatTitleView) activity.
                    _$_findCachedViewById(ViewIds.view_top_title)).
                    setData(activity.groupInfo, groupDetailInfoBean.getClockInGroup());

            // This check uses the activity's teamType, not groupInfo's type. For a builder of a
            // type 2 team with 3 members the popup shows; with 5 members it does not.
            if (activity.teamType == 2
                    && activity.groupInfo.isBuilder()
                    && activity.groupInfo.getMemberCount() < 5) {//5人以下
                // When isFirst2Team returns true, str_less_member is shown. Otherwise the flag is
                // saved as true and str_first_2_team is shown, so later visits get
                // str_less_member.
                if (AppSettings.isFirst2Team(activity.groupID)) {
                    activity.showLessMemberPopupWindow(
                            activity.getString(
                                    R.string.str_less_member,
                                    5
                            )
                    );
                } else {
                    AppSettings.saveFirst2Team(
                            activity.groupID,
                            true
                    );
                    activity.showLessMemberPopupWindow(
                            activity.getString(
                                    R.string.str_first_2_team,
                                    5
                            )
                    );
                }
            }

            activity.showAnnouncement();

            activity.showFileTip();

            // Each key joins teamID, a marker and the uid, which keeps one counter per team and
            // user in the SP_TEAM store; both counters are reset to 0 here.
            SpUtils.saveLong(
                    "SP_TEAM",
                    activity.teamID
                            + "_SP_TEAM_NOTICE_UPDATE_"
                            + BaseApplication.app.getUid(),
                    0L
            );

            SpUtils.saveLong(
                    "SP_TEAM",
                    activity.teamID
                            + "_SP_TEAM_FILE_UPDATE_"
                            + BaseApplication.app.getUid(),
                    0L
            );

            AppSettings.hasLatestFeedMsg(activity.teamID);
        }
    }
}
