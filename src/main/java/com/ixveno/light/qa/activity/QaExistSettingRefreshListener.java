/*
 * On swipe refresh, resets the existing-room list to page 1 and requests it. The reset comes first
 * because the request reads the page back from the activity.
 */
package com.ixveno.light.qa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class QaExistSettingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QaExistSettingActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.setCurrentPage(1);
        this.activity.presenter.getRoomList(this.activity.getCurrentPage());
    }

    QaExistSettingRefreshListener(QaExistSettingActivity qaExistSettingActivity) {
        this.activity = qaExistSettingActivity;
    }
}
