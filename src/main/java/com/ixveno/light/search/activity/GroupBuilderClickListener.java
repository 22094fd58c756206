/*
 * When a group item in the group search list is tapped, reads that item's group info, takes the id
 * of the user stored as its builder, and opens the user home page route with that id under the
 * USER_ID key.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.GroupDataBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

final class GroupBuilderClickListener implements OnItemClickListener {
    final SearchGroupFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The cast requires every item in the fragment's adapter data to be a GroupDataBO.
        GroupDataBO data = (GroupDataBO) this.fragment.getMAdapter().getData().get(position);
        GroupInfoBO groupInfo = data.getGroupInfo();
        StudyDiaryUserBO builderInfo;
        // Stays 0 when the group info or its builder info is missing, so the home page is still
        // opened, with USER_ID 0.
        int userId = 0;
        if (groupInfo != null && (builderInfo = groupInfo.getBuilderInfo()) != null) {
            userId = builderInfo.id;
        }
        hashMap.put("USER_ID", userId);
        RouterUtils.open(this.fragment.getActivity(), "ACTIVITY_USER_HOME_PAGE_NEW", hashMap);
    }

    GroupBuilderClickListener(SearchGroupFragment searchGroupFragment) {
        this.fragment = searchGroupFragment;
    }
}
