/*
 * Applies a successful user-list page to TeamFoundFragment's video adapter and section, then
 * records the response tail ID in pageIndex. A loadMode of 0 replaces the adapter data and any
 * other value appends to it.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.LaundryUserBean;
import com.ixveno.light.bean.UserBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.util.List;

class UserListCallback extends BaseObserver<LaundryUserBean> {
    final TeamFoundFragment teamFragment;
    final int loadMode;

    UserListCallback(TeamFoundFragment teamFoundFragment, int loadMode) {
        this.teamFragment = teamFoundFragment;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(LaundryUserBean laundryResponseBean) {
        List<UserBean> laundryBeanList = laundryResponseBean.getUserList();
        // A non-empty page shows the section, sets the divider to white at 10dp and completes
        // load-more.
        if (laundryBeanList != null && laundryBeanList.size() > 0) {
            // 有数据
            this.teamFragment.diaryDivider.setBackgroundColor(this.teamFragment.getResources().getColor(R.color.white));
            this.teamFragment.dividerLayoutParams.height = SystemUtils.dip2px(10f);
            if (loadMode == 0) {
                this.teamFragment.videoAdapter.setNewData(laundryBeanList);
            } else {
                this.teamFragment.videoAdapter.addData(laundryBeanList);
            }
            this.teamFragment.videoAdapter.getLoadMoreModule().loadMoreComplete();
            this.teamFragment.videoLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty page hides the section only when loadMode is 0, so an empty append keeps
            // earlier rows visible; load-more ends in both cases.
            if (loadMode == 0) {
                // 若是下拉刷新则做隐藏处理
                this.teamFragment.videoLayout.setVisibility(View.GONE);
            }
            this.teamFragment.videoAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // Checked after the branch above, so a non-empty last page first completes load-more and
        // then ends it.
        if (laundryResponseBean.isEnd()) {
            this.teamFragment.videoAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // Stored for every response, empty ones included.
        this.teamFragment.pageIndex = laundryResponseBean.getTailID();
    }
}
