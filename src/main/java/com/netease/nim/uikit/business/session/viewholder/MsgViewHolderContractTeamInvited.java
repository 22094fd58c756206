/*
 * Renders a chat message whose attachment is a group invitation as a group card with a one-line
 * caption above it. inflateContentView looks up the card and caption views. bindContentView widens
 * the content container, maps the attachment onto the group-detail beans the card reads through
 * toGroupDetailInfoBO, and picks the caption by message direction. bindHolder keeps the holder's
 * context, which onItemClick needs when it posts a refresh event carrying the message to
 * ReFreshManage.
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
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.widget.GroupCardView;

import java.math.BigDecimal;

public class MsgViewHolderContractTeamInvited extends MsgViewHolderBase{

    private View view;
    private GroupCardView groupCardView;
    private TextView teamTitleTv;

    public MsgViewHolderContractTeamInvited(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Truncates toward zero at two decimal places, so 3.149 gives "3.14" and -3.149 gives "-3.14"
     * rather than rounding away from zero.
     */
    public static String getFloat(double d){
        // two decimal places, rounded down
        return new BigDecimal(d).setScale(2, 1).toString();
    }

    /**
     * Builds a fresh GroupDetailInfoBean on each call, holding a GroupInfoBO and a
     * ContractGroupBO, which is the shape GroupCardView.initData takes. Each (int) cast narrows
     * the attachment's value, so any fraction is dropped and a value outside int range is not kept
     * intact.
     */
    private GroupDetailInfoBean toGroupDetailInfoBO(TeamInvitedMessageAttachment teamInvitedMessageAttachment){
        GroupDetailInfoBean bean = new GroupDetailInfoBean();
        GroupInfoBO group = new GroupInfoBO();
        group.setId((int) teamInvitedMessageAttachment.getGroupID());
        group.setTeamID(teamInvitedMessageAttachment.getTeamID());
        group.setAvatarFile(teamInvitedMessageAttachment.getImageUrl());
        group.setName(teamInvitedMessageAttachment.getTitleStr());
        group.setGroupDesc(teamInvitedMessageAttachment.getContentStr());
        group.setMemberCount((int) teamInvitedMessageAttachment.getMemberCount());
        group.setGroupType((int) teamInvitedMessageAttachment.getTeamType());
        bean.setGroupInfo(group);
        ContractGroupBO contractGroupBO = new ContractGroupBO();
        contractGroupBO.setTotalAmount((int) teamInvitedMessageAttachment.getAvailableBonus());
        bean.setContractGroup(contractGroupBO);
        return bean;
    }

    @Override
    public void bindContentView() {
        // The container width is reset on every bind to the screen width minus 97dp. On a 1080px
        // screen at density 3 that is 1080 - 291 = 789px. setLayoutParams is called so the new
        // width takes effect in layout.
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);
        // The cast assumes this holder is only bound to messages carrying a
        // TeamInvitedMessageAttachment; any other attachment type throws ClassCastException here.
        TeamInvitedMessageAttachment teamInvitedMessageAttachment = (TeamInvitedMessageAttachment) message.getAttachment();
        groupCardView.initData(toGroupDetailInfoBO(teamInvitedMessageAttachment));
        // Incoming messages get the caption addressed to the reader, while outgoing ones get the
        // caption about inviting someone else.
        if (message.getDirect() == MsgDirectionEnum.In){
            teamTitleTv.setText("邀请你入群");
        }else {
            teamTitleTv.setText("邀请道友入群");
        }
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // The context is stored after the base binding so that onItemClick can pass it on inside
        // the refresh model.
        this.context = holder.getContext();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_contract_team_invited;
    }

    /**
     * Builds an image-processing query suffix to append to a URL; width 300 and height 400 yield
     * "?x-oss-process=image/resize,w_300,h_400/quality,q_70".
     */
    String getSimpleResizeStyle(int width,int height){
        return "?x-oss-process=" + "image/resize,w_" + width + ",h_"+ height +"/quality,q_70";
    }

    @Override
    public void inflateContentView() {
        // bindContentView uses groupCardView and teamTitleTv without null checks, so these lookups
        // must run before any bind.
        view = findViewById(R.id.view);
        groupCardView = findViewById(R.id.gv_view);
        groupCardView.setItemClick(new GroupCardView.ItemClick() {
            @Override
            public void enterTeam(int groupId, String teamId) {
            }
        });
        teamTitleTv = findViewById(R.id.team_title_tv);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // Refresh code 4, the message and the stored context are handed to the shared
        // ReFreshManage instance through notifyDataSetChange. This holder takes no further action
        // itself.
        RefreshModel refreshModel = new RefreshModel(message,context,4,null,null);
        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
    }

}
