/*
 * Applies one page of member status to the popup. The study and sleep counts go into the count
 * text, the tail ID becomes the next page cursor, and the member list either replaces or extends
 * the adapter data.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.TeamFoundBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class TeamFoundCallback extends BaseObserver<TeamFoundBean> {
    final TeamMemberStatusPopup fragment;
    /**
     * The cursor this request was sent with. A value of 0 marks the first page, which replaces the
     * data instead of appending to it.
     */
    final int pageIndex;

    TeamFoundCallback(TeamMemberStatusPopup fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onError(int errorCode, String msg) {
        // A failed request ends load-more for the list.
        fragment.memberAdapter.getLoadMoreModule().loadMoreEnd(true);
    }

    @Override
    public void onSuccess(TeamFoundBean groupMemberStatus) {
        int studyNum = groupMemberStatus.getStudyNum();
        int sleepNum = groupMemberStatus.getSleepNum();
        fragment.countView.setText(studyNum + "人正在学习中，" + sleepNum + "人已入睡");
        // The cursor moves to the tail ID even when the page is empty.
        fragment.pageIndex = groupMemberStatus.getTailID();
        List<TeamFoundBean.MemberListBO> memberStatusBeans = groupMemberStatus.getMemberList();
        boolean end = groupMemberStatus.isIsEnd();
        if (memberStatusBeans != null && memberStatusBeans.size() > 0) {
            if (pageIndex == 0) {
                fragment.memberAdapter.setNewData(memberStatusBeans);
            } else {
                fragment.memberAdapter.addData(memberStatusBeans);
            }
            fragment.memberAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page clears earlier rows, while an empty later page keeps them.
            if (pageIndex == 0) {
                fragment.memberAdapter.setNewData(new ArrayList<TeamFoundBean.MemberListBO>());
            }
            fragment.memberAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // isEnd can also end paging after a non-empty page.
        if (end) {
            fragment.memberAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
