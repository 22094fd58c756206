package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Tap handler for the poster in VlogJzvdStd. It follows VlogDoubleTapListener, except that a
 * double tap with no mediaInterface starts the video.
 */
class VlogPlayPauseListener implements View.OnClickListener {

    final VlogJzvdStd owner;

    VlogPlayPauseListener(VlogJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.loadingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();

        // A tap on the surface followed by one on the poster within 300 ms also counts as double,
        // since both write owner.lastClickTime.
        if (currentTimeMillis - owner.lastClickTime < 300) { // 双击
            if (BaseApplication.isIntercomFloating()) {
                return;
            }

            if (owner.mediaInterface != null) {
                if (owner.state == Jzvd.STATE_PLAYING) {
                    owner.mediaInterface.pause();
                    owner.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == owner) {
                    owner.mediaInterface.start();
                    owner.onStatePlaying();
                    // The pause-button listener is optional, so resuming notifies it only when it
                    // is set.
                    if (owner.onPauseButtonClickListener != null) {
                        owner.onPauseButtonClickListener.onPauseButtonClick();
                    }
                } else {
                    owner.startVideo();
                }
            } else {
                owner.startVideo();
            }
        } else { // 单击
            owner.startDismissControlViewTimer();

            if (owner.state == Jzvd.STATE_AUTO_COMPLETE) {
                owner.bottomContainer.setVisibility(View.GONE);
                owner.topContainer.setVisibility(View.VISIBLE);
                owner.startButton.setVisibility(View.VISIBLE);
            }
        }

        // Set after every handled tap, so three quick taps give one single tap and then two
        // toggles.
        owner.lastClickTime = currentTimeMillis;
    }
}
