/*
 * Handles a member-list response for LiveRoomMemberListFragment by reporting the total member
 * count to the user-list dialog and appending any returned users. It keeps no paging or end state.
 */
package com.ixveno.light.studyroom.fragment;

import com.ixveno.light.studyroom.bean.LiveRoomUserListBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class MemberListCallback extends BaseObserver<LiveRoomUserListBean> {
    final LiveRoomMemberListFragment fragment;

    MemberListCallback(LiveRoomMemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LiveRoomUserListBean responseBean) {
        int count = responseBean.getCount();
        // Sent even when the list is empty, and the dialog's 130005 handler updates the member tab
        // title.
        EventBusHelper.post(new EventMessage(130005, count));
        int size = responseBean.getList() == null ? 0 : responseBean.getList().size();
        //填充数据
        if (responseBean.getList() != null && size > 0) {
            fragment.adapter.addData(responseBean.getList());
        }
    }
}
