/*
 * Renders a group invitation message as a GroupCardView. On each bind, the
 * TeamInvitedMessageAttachment is converted into a GroupDetailInfoBean that holds the group info
 * plus a clock-in goal built from up to three clock entries. The title text depends on the message
 * direction. bindHolder refreshes context from the holder so that onItemClick can pass both the
 * message and that context to ReFreshManage with type 4.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.GroupCardView;

import java.util.ArrayList;

public class MsgViewHolderClockTeamInvited extends MsgViewHolderBase {
    private GroupCardView groupCardView;
    private TextView teamTitleTv;
    private View view;

    public MsgViewHolderClockTeamInvited(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // Takes the context from the holder on every bind; onItemClick hands this context to the
        // refresh listener.
        context = holder.getContext();
    }

    @Override
    public void bindContentView() {
        // The width is recomputed on each bind, and setLayoutParams is called so the container
        // lays out again at screen width minus 97dp.
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);
        // Assumes the attachment is a TeamInvitedMessageAttachment; any other type fails the cast.
        TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) message.getAttachment();
        GroupDetailInfoBean data = toGroupDetailInfoBO(attachment);
        groupCardView.initData(data);
        MsgDirectionEnum direct = message.getDirect();
        // Incoming messages read as an invitation to the viewer; every other direction reads as an
        // invitation sent to a friend.
        if (direct == MsgDirectionEnum.In) {
            teamTitleTv.setText("邀请你入群");
        } else {
            teamTitleTv.setText("邀请道友入群");
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_clock_team_invited;
    }

    @Override
    public void inflateContentView() {
        view = findViewById(R.id.view);
        groupCardView = findViewById(R.id.gv_view);
        groupCardView.setItemClick(new GroupCardView.ItemClick() {
            @Override
            public void enterTeam(int groupId, String teamID) {
            }
        });

        teamTitleTv = findViewById(R.id.team_title_tv);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Sends the whole message and context with type 4, leaving the last two fields null.
        RefreshModel model = new RefreshModel(message, context, 4, null, null);
        ReFreshManage.getReFreshManage().notifyDataSetChange(model);
    }

    /**
     * Copies the attachment's group fields into a fresh GroupInfoBO. Numeric getters are narrowed
     * with an int cast. The clock entries are then mapped by position into the goal.
     */
    private GroupDetailInfoBean toGroupDetailInfoBO(TeamInvitedMessageAttachment attachment) {
        GroupDetailInfoBean group = new GroupDetailInfoBean();
        GroupInfoBO groupInfo = new GroupInfoBO();
        groupInfo.setId((int) attachment.getGroupID());
        groupInfo.setTeamID(attachment.getTeamID());
        groupInfo.setAvatarFile(attachment.getImageUrl());
        groupInfo.setName(attachment.getTitleStr());
        groupInfo.setGroupDesc(attachment.getContentStr());
        groupInfo.setMemberCount((int) attachment.getMemberCount());
        groupInfo.setGroupType((int) attachment.getTeamType());
        group.setGroupInfo(groupInfo);

        // Entries are read by index: 0 sets the early clock-in time, 1 the late one and 2 the
        // least learning duration, each filling only its description. Entries past the third are
        // ignored. A null or short list leaves the matching goal fields unset.
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInforList = attachment.getClockInforList();
        ClockInGroupBO clockInGroup = new ClockInGroupBO();
        GoalBO goal = new GoalBO();

        if (clockInforList != null) {
            if (clockInforList.size() > 0) {
                ClockInTimeBO clockInTime = new ClockInTimeBO();
                clockInTime.setDesc(clockInforList.get(0).getContent());
                goal.setEarlyClockInTime(clockInTime);
            }

            if (clockInforList.size() > 1) {
                ClockInTimeBO clockInTime = new ClockInTimeBO();
                clockInTime.setDesc(clockInforList.get(1).getContent());
                goal.setLateClockInTime(clockInTime);
            }

            if (clockInforList.size() > 2) {
                ClockInTimeBO clockInTime = new ClockInTimeBO();
                clockInTime.setDesc(clockInforList.get(2).getContent());
                goal.setLeastLearningDuration(clockInTime);
            }
        }

        // The goal is attached even when no entries were mapped, so the card always receives a
        // non-null clock-in group.
        clockInGroup.setGoal(goal);

        group.setClockInGroup(clockInGroup);
        return group;
    }

    /**
     * Builds an OSS image query suffix. For example, w 100 and h 50 give
     * "?x-oss-process=image/resize,w_100,h_50/quality,q_70".
     */
    String getSimpleResizeStyle(int w, int h) {
        String start = "?x-oss-process=image/resize,w_";
        String middle = ",h_";
        String ending = "/quality,q_70";
        return start + w + middle + h + ending;
    }
}
