/*
 * On an avatar click in the member study/sleep status dialog, records a page-click event and then
 * routes to the new user home page with that user's id. The event carries the current source page,
 * the dialog page name, the "avatar" element, the user id, and the study info. Fields whose user
 * or status info is missing are sent as empty strings.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

// 头像点击：打点后打开用户主页
class FeedMemberAvatarClickListener extends NoDoubleClickListener {
    final TeamMemberFeedAdapter adapter;
    final TeamFoundBean.MemberListBO memberBO;

    FeedMemberAvatarClickListener(TeamMemberFeedAdapter adapter, TeamFoundBean.MemberListBO memberListBO) {
        this.adapter = adapter;
        this.memberBO = memberListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // Arguments: source page, the "user study/sleep status dialog" page name, the "avatar"
        // element, an empty value, the user id, and the study info.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "用户学习睡觉状态弹框页", "头像", "", this.memberBO.getUserInfo() != null ? String.valueOf(this.memberBO.getUserInfo().getId()) : "", (this.memberBO.getUserInfo() == null || this.memberBO.getUserInfo().getStatusInfo() == null) ? "" : this.memberBO.getUserInfo().getStatusInfo().getStudyInfo());
        HashMap<String, Object> params = new HashMap<>();
        // The route reads the user id without the null checks used above, so user info is needed
        // here.
        params.put("USER_ID", this.memberBO.getUserInfo().getId());
        RouterUtils.open(this.adapter.activity, "ACTIVITY_USER_HOME_PAGE_NEW", params);
    }
}
