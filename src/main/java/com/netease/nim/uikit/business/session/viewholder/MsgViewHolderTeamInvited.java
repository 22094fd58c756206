/*
 * Renders a team-invitation chat message as a card and turns a tap on it into a refresh event. The
 * base holder calls inflateContentView to look up the card views, then bindContentView for each
 * message shown. bindContentView reads the attachment, sizes the container and fills the title,
 * type icon, description and avatar. The context is captured in bindHolder and later used for
 * image loading and the click event, so binding must run before either.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class MsgViewHolderTeamInvited extends MsgViewHolderBase {
    private TextView teamNameTv;
    private TextView teamContentTv;
    private ImageView teamAvatarIv;
    private TextView teamTitleTv;
    private ImageView teamTypeIv;
    private ConstraintLayout team_invited_body_cl;

    public MsgViewHolderTeamInvited(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
        // Stores the holder's context in the inherited field on every bind; bindContentView and
        // onItemClick both read it.
        context = holder.getContext();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_team_invited;
    }

    @Override
    public void inflateContentView() {
        teamNameTv = (TextView) findViewById(R.id.team_name_tv);
        teamContentTv = (TextView) findViewById(R.id.team_content_tv);
        teamAvatarIv = (ImageView) findViewById(R.id.team_avatar_iv);
        teamTitleTv = (TextView) findViewById(R.id.team_title_tv);
        teamTypeIv = (ImageView) findViewById(R.id.team_type_iv);
        team_invited_body_cl = (ConstraintLayout) findViewById(R.id.team_invited_body_cl);
    }

    @Override
    public void bindContentView() {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // Width is recomputed on every bind as the current screen width minus 97dp. For example,
        // on a 1080px screen where dip2px(97) returns 291, the width is 789px.
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);

        TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) message.getAttachment();
        String titleStr = attachment.getTitleStr();
        String imageUrl = attachment.getImageUrl();
        long teamType = attachment.getTeamType();
        // Appending an empty string turns the title into a String, so a null title shows as the
        // literal text null rather than blank.
        teamNameTv.setText(titleStr + "");
        // Incoming invitations get one label and the tinted background, and outgoing ones get
        // another label and the white background. Both are set on every bind, so a recycled view
        // never keeps the other direction's look.
        if (message.getDirect() == MsgDirectionEnum.In) {
            teamTitleTv.setText("邀请你入群");
            team_invited_body_cl.setBackgroundResource(R.drawable.nim_bg_team_invite_item);
        } else {
            teamTitleTv.setText("邀请道友入群");
            team_invited_body_cl.setBackgroundResource(R.drawable.nim_bg_team_invite_item_white);
        }
        // Visibility is reset first because a recycled view may have been hidden by the last
        // branch. Types 1, 2 and 3 each pick their own icon, and any other value removes the icon
        // from the layout with GONE.
        teamTypeIv.setVisibility(View.VISIBLE);
        if (teamType == 1) {
            teamTypeIv.setImageResource(R.drawable.team_discussion_icon_y);
        } else if (teamType == 2) {
            teamTypeIv.setImageResource(R.drawable.team_clock_icon);
        } else if (teamType == 3) {
            teamTypeIv.setImageResource(R.drawable.team_contract_icon);
        } else {
            teamTypeIv.setVisibility(View.GONE);
        }
        teamContentTv.setText(attachment.getContentStr() + "");
        // Caps the name width relative to the screen. For example, 1080 - 633 = 447px when
        // dip2px(211) returns 633.
        teamNameTv.setMaxWidth(ScreenUtil.screenWidth - ScreenUtil.dip2px(211));

        // The avatar is center-cropped with 2dp rounded corners, and the default avatar is shown
        // both while loading and when the URL fails.
        RequestOptions options = new RequestOptions().centerCrop().transform(new RoundedCorners(ScreenUtil.dip2px(2)))
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default);
        ImageLoadUtils.loadImageAsBitmap(context.getApplicationContext(), imageUrl, teamAvatarIv, options);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) message.getAttachment();
        // Wraps the message and context with event code 4 and publishes it through the shared
        // refresh manager singleton; whichever listener handles that code decides what the tap
        // does.
        RefreshModel refreshModel = new RefreshModel(message, context, 4, null, null);
        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
    }

    String getSimpleResizeStyle(int w, int h) {
        return "?x-oss-process=image/resize,w_" + w + ",h_" + h + "/quality,q_" + 70;
    }

}
