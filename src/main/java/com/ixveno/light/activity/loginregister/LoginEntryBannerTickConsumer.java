/*
 * Timer tick consumer that moves guidePager one page forward and wraps to 0 after the last of
 * guideViews; with 3 views the pages go 0→1→2→0. The tick value is ignored.
 */
package com.ixveno.light.activity.loginregister;

import io.reactivex.functions.Consumer;

class LoginEntryBannerTickConsumer implements Consumer<Long> {
    final LoginEntryActivity activity;

    LoginEntryBannerTickConsumer(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) {
        int currentItem = activity.guidePager.getCurrentItem();
        int nextIndex = currentItem >= activity.guideViews.size() - 1 ? 0 : currentItem + 1;//循环播放的next
        activity.guidePager.setCurrentItem(nextIndex);
    }
}
