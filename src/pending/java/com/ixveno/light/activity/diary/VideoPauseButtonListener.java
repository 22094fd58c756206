package com.ixveno.light.activity.diary;

import cn.jzvd.Jzvd;

/**
 * Listener for the video pause button; it does nothing.
 */
class VideoPauseButtonListener implements Jzvd.b_2 {
    final DiaryDetailsActivity activity;
    VideoPauseButtonListener(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: pause clicks trigger nothing extra here.
     */
    @Override
    public void onPauseButtonClick() {

    }
}
