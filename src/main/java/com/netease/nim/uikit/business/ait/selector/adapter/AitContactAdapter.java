/*
 * Binds rows of the @-mention picker from AitContactItem objects using the nim_ait_contact_item
 * layout. For a team member, the row shows the cached user avatar and the member's team display
 * name. Every row's check mark follows the item's selected flag.
 */
package com.netease.nim.uikit.business.ait.selector.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.ait.selector.model.AitContactItem;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * The @-mention picker: each team member with avatar and name, and a mark on the picked ones.
 */
public class AitContactAdapter extends BaseQuickAdapter<AitContactItem, BaseViewHolder> {

    public AitContactAdapter(RecyclerView recyclerView, List<AitContactItem> data) {
        super(recyclerView, R.layout.nim_ait_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AitContactItem item, int position, boolean isScrolling) {
        // All three views are looked up on each bind because the holder may be recycled from
        // another row.
        MsgThumbImageView avatar = helper.getView(R.id.nim_ait_contact_avatar);
        TextView name = helper.getView(R.id.nim_ait_contact_name);
        View check = helper.getView(R.id.nim_ait_contact_check);
        if (item.getModel() instanceof TeamMember) {
            TeamMember member = (TeamMember) item.getModel();
            // The info comes from the local cache and may be null for an account not yet loaded.
            // Then the avatar URL is null and the default avatar drawable is shown.
            UserInfo info = NimUserInfoCache.getInstance().getUserInfo(member.getAccount());
            // Width and height are the same 36dp converted to pixels, giving a square avatar.
            int size = ScreenUtil.dip2px(36);
            avatar.loadAsUrl(info == null ? null : info.getAvatar(), size, size, R.drawable.nim_avatar_default, null);
            // Naming by the member's tid and account gives the team's display name, not only the
            // account's profile name.
            name.setText(TeamHelper.getTeamMemberDisplayName(member.getTid(), member.getAccount()));
        }
        // Set for every row, selected or not, so that a recycled view never keeps a stale mark.
        check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
