package com.ixveno.light.activity.diary;

import cn.jzvd.OnPauseButtonClickListener;

/**
 * Listener for the video pause button; it does nothing.
 */
class VideoPauseButtonListener implements OnPauseButtonClickListener {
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
