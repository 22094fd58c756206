/*
 * Handles the group detail response for NewTeamActivity. On success it copies the description,
 * announcement and avatar into the activity, resets stored message markers for the team and
 * refreshes the fragment at index 1. For the fragment at index 2 it passes either the contract
 * data or the clock-in data and fills clockInfoList from that group's goal. Errors end by calling
 * onComplete, so the loading indicator is dismissed on both paths.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.ixveno.light.R;
import com.ixveno.light.group.fragment.TeamClockDetailFragment;
import com.ixveno.light.group.fragment.TeamContractDetailFragment;
import com.ixveno.light.group.fragment.TeamFoundFragment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

class GroupDetailCallback extends BaseObserver<GroupDetailInfoBean> {
    final NewTeamActivity activity;

    GroupDetailCallback(NewTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The loading indicator is dismissed after the base completion handling; onError also
        // passes through here.
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        // Codes 301, 302 and 303 show the not-in-team popup with the server message. Otherwise, a
        // code of 0 or an empty message gives the generic failure toast, and any other message is
        // shown as it is.
        if (code == 301 || code == 303 || code == 302) {
            this.activity.showNotInTeamPopup(message);
        } else if (code == 0 || TextUtils.isEmpty(message)) {
            this.activity.showToast((int)R.string.error_team_data_fail, false);
        } else {
            this.activity.showToast(message, false);
        }
        // This explicit call makes sure a failed request still dismisses the loading indicator.
        onComplete();
    }

    @Override
    public void onSuccess(GroupDetailInfoBean response) {
        GroupInfoBO groupInfo = response.getGroupInfo();
        // A null groupInfo leaves the activity and fragments unchanged.
        if (groupInfo != null) {
            this.activity.inviteContent = groupInfo.getGroupDesc();
            this.activity.announcement = groupInfo.getAnnouncement();
            // The latest stored message id for this team is copied into its current message id.
            long lastMessageID = AppSettings.getLatestMsgId(BaseApplication.app, this.activity.teamId);
            AppSettings.saveCurrentMsgId(BaseApplication.app, this.activity.teamId, lastMessageID);
            // This stores 0 under a key built from teamId and the user's uid; team 88 with uid 7
            // gives 88_SP_TEAM_NOTICE_UPDATE_7.
            SpUtils.saveLong("SP_TEAM", this.activity.teamId + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.getUid(), 0L);
            // Unread clearing runs only while the pager shows the page at index 1.
            if (this.activity.viewPager.getCurrentItem() == 1) {
                this.activity.clearUnreadByCondition();
            }
            this.activity.avatarUrl = groupInfo.getAvatarFile();
            // An empty avatar URL leaves avatarView as it is; otherwise the image loads at 30dp by
            // 30dp, converted to pixels.
            if (!TextUtils.isEmpty(this.activity.avatarUrl)) {
                this.activity.avatarView.loadAsUrl(this.activity.avatarUrl, SystemUtils.dip2px(30.0f), SystemUtils.dip2px(30.0f), R.drawable.avatar_connor_bg, null);
            }
            // The share and team data views become clickable only when at least two fragments
            // exist; the index-2 update also needs a third.
            if (this.activity.fragments != null && this.activity.fragments.size() > 1) {
                Fragment discussionFragment = (Fragment) this.activity.fragments.get(1);
                // Only an added TeamFoundFragment receives the new group info for its
                // announcement.
                if (discussionFragment != null && discussionFragment.isAdded() && (discussionFragment instanceof TeamFoundFragment)) {
                    ((TeamFoundFragment) discussionFragment).refreshAnnouncement(groupInfo);
                }
                this.activity.shareView.setClickable(true);
                this.activity.teamDataView.setClickable(true);
                Fragment fragment;
                if (this.activity.fragments.size() > 2) {
                    fragment = (Fragment) this.activity.fragments.get(2);
                    if (fragment != null && fragment.isAdded()) {
                        if (fragment instanceof TeamContractDetailFragment) {
                            ContractGroupBO contractGroup = response.getContractGroup();
                            if (contractGroup != null) {
                                // teamStatus and myStatus come from the contract group and feed
                                // the reminder check below.
                                this.activity.teamStatus = contractGroup.getGroupStatus();
                                this.activity.myStatus = contractGroup.getStatus();
                                ((TeamContractDetailFragment) fragment).updateView(groupInfo, contractGroup);
                                // Each goal part that is present adds one labelled entry to
                                // clockInfoList, and the study duration goes through
                                // getClockFormat first. Entries are appended to the existing list,
                                // not replacing it.
                                GoalBO goalBO = contractGroup.getGoal();
                                if (goalBO != null) {
                                    if (goalBO.getEarlyClockInTime() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", goalBO.getEarlyClockInTime().getDesc()));
                                    }
                                    if (goalBO.getLateClockInTime() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", goalBO.getLateClockInTime().getDesc()));
                                    }
                                    if (goalBO.getLeastLearningDuration() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(goalBO.getLeastLearningDuration().getDesc())));
                                    }
                                }
                                this.activity.availableBonus = contractGroup.getTotalAmount();
                                // Once pendingFlag is true, later responses skip the reminder
                                // check unless something else resets the flag.
                                if (!this.activity.pendingFlag) {
                                    this.activity.pendingFlag = true;
                                    // The reminder applies only to the builder of a group in wait
                                    // status with fewer than 5 members, for example 3.
                                    if (groupInfo.isBuilder() && "wait".equals(this.activity.teamStatus) && groupInfo.getMemberCount() < 5) {
                                        // The first time for a groupId, the first-team text is
                                        // shown and the flag is saved; later loads show the
                                        // fewer-members text. Both texts get 5 as their format
                                        // argument.
                                        if (AppSettings.isFirst2Team(this.activity.groupId)) {
                                            this.activity.showAnnouncementPopup(this.activity.getString(R.string.str_less_member, new Object[]{Integer.valueOf(5)}));
                                        } else {
                                            AppSettings.saveFirst2Team(this.activity.groupId, true);
                                            this.activity.showAnnouncementPopup(this.activity.getString(R.string.str_first_2_team, new Object[]{Integer.valueOf(5)}));
                                        }
                                    }
                                }
                            }
                        } else if (fragment instanceof TeamClockDetailFragment) {
                            ClockInGroupBO clockInGroup = response.getClockInGroup();
                            if (clockInGroup != null) {
                                ((TeamClockDetailFragment) fragment).updateView(groupInfo, clockInGroup, clockInGroup.isRuleEffect());
                                GoalBO goalBO = clockInGroup.getGoal();
                                if (goalBO != null) {
                                    if (goalBO.getEarlyClockInTime() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("早起打卡", goalBO.getEarlyClockInTime().getDesc()));
                                    }
                                    if (goalBO.getLateClockInTime() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("睡觉打卡", goalBO.getLateClockInTime().getDesc()));
                                    }
                                    if (goalBO.getLeastLearningDuration() != null) {
                                        this.activity.clockInfoList.add(new TeamInvitedMessageAttachment.ClockInfor("至少学习", DateTimeUtils.getClockFormat(goalBO.getLeastLearningDuration().getDesc())));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
