/*
 * Opens the group page for a tapped row of the search home fragment's group list. It passes the
 * group's type, id and team id to TeamHelper2.startTeamActivity, with false as the last argument.
 * A position with no item does nothing.
 */
package com.ixveno.light.search.activity;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.TeamHelper2;

import kotlin.jvm.internal.Intrinsics;

final class HomeGroupItemClickListener implements OnItemClickListener {
    final SearchHomeFragment fragment;

    HomeGroupItemClickListener(SearchHomeFragment searchHomeFragment) {
        this.fragment = searchHomeFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        GroupDataBO groupDataBO = (GroupDataBO) this.fragment.getMGroupAdapter().getItem(position);
        if (groupDataBO != null) {
            Context context = this.fragment.getContext();
            GroupInfoBO groupInfo = groupDataBO.getGroupInfo();
            // Each Kotlin check throws IllegalStateException if the group info is null; the info
            // is fetched three times and checked each time.
            Intrinsics.checkExpressionValueIsNotNull(groupInfo, "groupInfo");
            int type = groupInfo.getType();
            GroupInfoBO idGroupInfo = groupDataBO.getGroupInfo();
            Intrinsics.checkExpressionValueIsNotNull(idGroupInfo, "groupInfo");
            Integer id = idGroupInfo.getId();
            // The boxed id is checked before unboxing, so a null id fails here with a named
            // message rather than a bare NullPointerException.
            Intrinsics.checkExpressionValueIsNotNull(id, "groupInfo.id");
            int intValue = id.intValue();
            GroupInfoBO teamGroupInfo = groupDataBO.getGroupInfo();
            Intrinsics.checkExpressionValueIsNotNull(teamGroupInfo, "groupInfo");
            TeamHelper2.startTeamActivity(context, type, intValue, teamGroupInfo.getTeamID(), false);
        }
    }
}
