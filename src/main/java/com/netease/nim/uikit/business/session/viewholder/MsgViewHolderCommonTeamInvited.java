/*
 * Renders a group invitation message as a GroupCardView that carries only group info, with no
 * clock-in goal. Each bind fixes the content width, converts the TeamInvitedMessageAttachment into
 * a GroupDetailInfoBean and sets the title by message direction. bindHolder refreshes context so
 * onItemClick can send the message and context to ReFreshManage with type 4.
 */
package com.netease.nim.uikit.business.session.viewholder;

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
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.GroupCardView;

public class MsgViewHolderCommonTeamInvited extends MsgViewHolderBase {
    private GroupCardView groupCardView;
    private TextView teamTitleTv;

    public MsgViewHolderCommonTeamInvited(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // Context comes from the holder on every bind and is the one passed along when the item is
        // tapped.
        context = holder.getContext();
    }

    @Override
    public void bindContentView() {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // The width is set on each bind and re-applied with setLayoutParams so the container
        // remeasures at screen width minus 97dp.
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);
        TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) message.getAttachment();
        GroupDetailInfoBean data = toGroupDetailInfoBO(attachment);
        groupCardView.initData(data);
        MsgDirectionEnum direct = message.getDirect();
        // Only incoming messages show the "invites you" title; sent ones show the "invites a
        // friend" title.
        if (direct == MsgDirectionEnum.In) {
            teamTitleTv.setText("邀请你入群");
        } else {
            teamTitleTv.setText("邀请道友入群");
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_common_team_invited;
    }

    @Override
    public void inflateContentView() {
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
        // Posts the message and context with type 4, with the remaining fields null.
        RefreshModel model = new RefreshModel(message, context, 4, null, null);
        ReFreshManage.getReFreshManage().notifyDataSetChange(model);
    }

    /**
     * Fills only group info from the attachment, with numeric fields narrowed with an int cast;
     * the clock-in group stays unset on the bean.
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
        return group;
    }

    /**
     * Returns an OSS resize-and-quality suffix. For example, w 200 and h 120 give
     * "?x-oss-process=image/resize,w_200,h_120/quality,q_70".
     */
    String getSimpleResizeStyle(int w, int h) {
        String start = "?x-oss-process=image/resize,w_";
        String middle = ",h_";
        String ending = "/quality,q_70";
        return start + w + middle + h + ending;
    }
}
