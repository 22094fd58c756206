/*
 * On a card click in the member study/sleep status dialog, logs a page-click event and then jumps
 * to that user through UserJumper. The event includes the user's room learning id when it is
 * available.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 卡片点击：打点后跳转到该用户
class FeedMemberCardClickListener extends NoDoubleClickListener {
    final TeamMemberFeedAdapter adapter;
    final TeamFoundBean.MemberListBO memberBO;

    FeedMemberCardClickListener(TeamMemberFeedAdapter adapter, TeamFoundBean.MemberListBO memberListBO) {
        this.adapter = adapter;
        this.memberBO = memberListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // The id is read first. It needs non-null user info even though the tracking values below
        // check for null.
        int userId = this.memberBO.getUserInfo().getId();
        String str = BaseApplication.app.getFromPage();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // Concatenating onto "" turns the value into a string. A room learning id of 42 becomes
        // "42". Missing user, status, or learning data gives "".
        sb.append((this.memberBO.getUserInfo() == null || this.memberBO.getUserInfo().getStatusInfo() == null || this.memberBO.getUserInfo().getStatusInfo().getLearningData() == null) ? "" : Integer.valueOf(this.memberBO.getUserInfo().getStatusInfo().getLearningData().getRoomLearningId()));
        // The element name is "card". The user id and study info fall back to "" when their data
        // is missing.
        EventTracker.pageClickEvent(str, "用户学习睡觉状态弹框页", "卡片", sb.toString(), this.memberBO.getUserInfo() != null ? String.valueOf(this.memberBO.getUserInfo().getId()) : "", (this.memberBO.getUserInfo() == null || this.memberBO.getUserInfo().getStatusInfo() == null) ? "" : this.memberBO.getUserInfo().getStatusInfo().getStudyInfo());
        // Passes false as the second argument.
        UserJumper.getInstance(this.adapter.activity).JumpTo(userId, false);
    }
}
