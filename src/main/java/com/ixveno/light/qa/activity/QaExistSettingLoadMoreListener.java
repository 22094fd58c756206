/*
 * Requests the existing-room list at the activity's current page when the list asks for more. This
 * listener never changes the page number.
 */
package com.ixveno.light.qa.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class QaExistSettingLoadMoreListener implements OnLoadMoreListener {
    final QaExistSettingActivity activity;

    @Override
    public final void onLoadMore() {
        this.activity.presenter.getRoomList(this.activity.getCurrentPage());
    }

    QaExistSettingLoadMoreListener(QaExistSettingActivity qaExistSettingActivity) {
        this.activity = qaExistSettingActivity;
    }
}
