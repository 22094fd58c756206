/*
 * Handles taps on the user list in TeamFoundFragment: it takes the tapped UserBean from the
 * fragment's video adapter by position and passes the adapter's whole list to a new
 * LaundryUserBean.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.bean.LaundryUserBean;
import com.ixveno.light.bean.UserBean;

import java.util.List;

class UserItemClickListener implements OnItemClickListener {
    final TeamFoundFragment teamFragment;

    UserItemClickListener(TeamFoundFragment teamFoundFragment) {
        this.teamFragment = teamFoundFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<UserBean> dataList = this.teamFragment.videoAdapter.getData();
        // The position indexes the adapter data directly, so it must fall within that list.
        UserBean bean = dataList.get(position);
        LaundryUserBean laundryUserBean = new LaundryUserBean();
        laundryUserBean.setUserList(dataList);
    }
}
