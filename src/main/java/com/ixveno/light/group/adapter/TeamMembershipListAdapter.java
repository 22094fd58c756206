/*
 * Lists group members with a leader or member section header, a nickname with an optional category
 * suffix, the department and a mute icon. Data can enter through the constructor, addData or
 * setNewData. Each time, every member's mute flag is refreshed from the IM SDK's team member cache
 * before the list stores it, so convert only reads member.isMute(). Whether the icon appears also
 * depends on showMuteIcon, taken from the builder argument or setBuilder. A header is shown at the
 * first row and wherever the leader flag changes from the row before.
 */
package com.ixveno.light.group.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.bean.user.SimpleUserBO;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.LabelTextView;

import java.util.Collection;
import java.util.List;

public class TeamMembershipListAdapter extends BaseQuickAdapter<ReturnMemberListBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    OnMemberActionListener memberActionListener;
    private Context context;
    private boolean showMuteIcon;
    private final String teamId;

    public TeamMembershipListAdapter(Context context, @Nullable List<ReturnMemberListBO> data,
                                     boolean builder, int type, String teamId)
    {
        super(R.layout.team_membership_list_adapter, data);
        this.teamId = teamId;
        if (data != null && data.size() > 0) {
            // The sync only needs teamId, which is assigned just above, so it can run before
            // context is set.
            syncMuteState(data);
        }
        this.context = context;
        showMuteIcon = builder;
    }

    @Override
    public void addData(@NonNull Collection<? extends ReturnMemberListBO> newData) {
        if (newData != null && newData.size() > 0) {
            // Syncing before super.addData means rows bound by the insert already see current mute
            // flags.
            syncMuteState(newData);
        }
        super.addData(newData);
    }

    @Override
    public void setNewData(@Nullable List<ReturnMemberListBO> data) {
        if (data != null && data.size() > 0) {
            syncMuteState(data);
        }
        super.setNewData(data);
    }

    /**
     * Every member must carry user info here. The IM account is the lowercased prefix plus the
     * numeric user id, and a member unknown to the SDK is marked unmuted.
     */
    private void syncMuteState(Collection<? extends ReturnMemberListBO> data) {
        for (ReturnMemberListBO member : data) {
            int userId = member.getUserInfo().getId();
            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(teamId, "timing_test_".toLowerCase() + userId);
            member.setMute(teamMember == null ? false : teamMember.isMute());
        }
    }

    public void setAddOnClickListener(OnMemberActionListener listener) {
        this.memberActionListener = listener;
    }

    public void setBuilder(boolean showMuteIcon) {
        this.showMuteIcon = showMuteIcon;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReturnMemberListBO member) {
        // 处理组长与组员
        TextView tId = holder.getView(R.id.team_membership_head_tv);
        ImageView img = holder.getView(R.id.avatar_img);
        LabelTextView nickNameTv = holder.getView(R.id.nickname_tv);
        TextView departmentTv = holder.getView(R.id.department_tv);
        View divider = holder.getView(R.id.group_last_divider);
        // The adapter position drives the header decision and is handed to the avatar listener.
        int pos = holder.getAdapterPosition();
        ImageView muteImg = holder.getView(R.id.mute_iv);
        // The header starts hidden on every bind because rows are recycled; only section starts
        // show it again below.
        tId.setVisibility(View.GONE);

        if (member == null) {
            return;
        }

        // user mute status
        boolean isMuteState = member.isMute();
        // Set before the user-info check, so even a row without user info shows the right mute
        // state.
        muteImg.setVisibility(isMuteState && showMuteIcon ? View.VISIBLE : View.GONE);
        if (member.getUserInfo() == null) {
            return;
        }
        if (member.isBuilder()) {
            tId.setText(R.string.str_team_leader);
        } else {
            tId.setText(R.string.str_team_member);
        }

        // 显示分组标题
        if (pos == 0) {
            // With the rows [leader, member, member], headers appear on rows 0 and 1 only.
            tId.setVisibility(View.VISIBLE);
        } else if (pos > getData().size() - 1) {
            // 越界啦
        } else {
            ReturnMemberListBO beforeMember = getData().get(pos - 1);
            if (beforeMember.isBuilder() != member.isBuilder()) {
                tId.setVisibility(View.VISIBLE);
            }
        }
        SimpleUserBO userInfo = member.getUserInfo();
        String nickName = MemoNameUtils.getName(userInfo.getNickname(), userInfo.getId());
        String categoryName = userInfo.getCategoryName();
        if (!TextUtils.isEmpty(categoryName)) {
            String rightStr = context.getString(R.string.study_diary_name_desc, categoryName);
            String allStr = nickName + rightStr;
            // Only the category suffix gets the span color; the whole text is then set to the same
            // gray below.
            nickNameTv.setText(SpanFormatter.getTextColorFormat(allStr, rightStr,"#A7A7A7"));
        } else {
            nickNameTv.setText(nickName);
        }
        nickNameTv.setTextColor(Color.parseColor("#A7A7A7"));

        // 加载圆形头像
        ImageLoadUtils.loadCircleAvatarImageView(context, userInfo.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), img);
        // The listener receives the position captured at this bind.
        img.setOnClickListener(new TeamMembershipAvatarClickListener(this, pos));
        // Concatenation turns the department value into text before the emptiness check.
        String department = "" + userInfo.getDepartment();

        if (!TextUtils.isEmpty(department)) {
            department = department;
        } else {
            department = "";
        }

        departmentTv.setText(department);
    }

    public interface OnMemberActionListener {
        void onAvatarOnClickListener(int pos);

        void onDeleteClick(int pos);
    }

}
