package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Tap handler for the surface in VlogJzvdStd. It shares owner.lastClickTime with
 * VlogPlayPauseListener.
 */
class VlogDoubleTapListener implements View.OnClickListener {

    final VlogJzvdStd owner;

    VlogDoubleTapListener(VlogJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.loadingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();

        // Under 300 ms since the last tap on the surface or the poster counts as a double tap, for
        // example 1000 then 1200 ms.
        if (currentTimeMillis - owner.lastClickTime < 300) { // 双击
            // Returning here leaves lastClickTime unchanged.
            if (BaseApplication.isIntercomFloating()) {
                return;
            }

            // When mediaInterface is null a double tap does nothing, whereas VlogPlayPauseListener
            // starts the video.
            if (owner.mediaInterface != null) {
                if (owner.state == Jzvd.STATE_PLAYING) {
                    owner.mediaInterface.pause();
                    owner.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == owner) {
                    owner.mediaInterface.start();
                    owner.onStatePlaying();
                    if (owner.onPauseButtonClickListener != null) {
                        owner.onPauseButtonClickListener.onPauseButtonClick();
                    }
                } else {
                    owner.startVideo();
                }
            }
        } else { // 单击
            owner.startDismissControlViewTimer();

            // When state is STATE_AUTO_COMPLETE, a single tap also shows the top bar and start button and hides the
            // bottom bar.
            if (owner.state == Jzvd.STATE_AUTO_COMPLETE) {
                owner.bottomContainer.setVisibility(View.GONE);
                owner.topContainer.setVisibility(View.VISIBLE);
                owner.startButton.setVisibility(View.VISIBLE);
            }
        }

        owner.lastClickTime = currentTimeMillis;
    }
}
