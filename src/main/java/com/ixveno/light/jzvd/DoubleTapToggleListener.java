/*
 * Toggles playback of a JzvdStdList on two taps less than 300 ms apart, tracked through
 * list.lastTime, and calls startDismissControlViewTimer on a single tap.
 */
package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

/**
 * Uses the same timing as DoubleTapPlayListener, but a double tap starts the video even when
 * mediaInterface is null.
 */
class DoubleTapToggleListener implements View.OnClickListener {

    final JZDataSource video;

    final JzvdStdList list;

    DoubleTapToggleListener(JzvdStdList list, JZDataSource dataSource) {
        this.list = list;
        this.video = dataSource;
    }

    @Override
    public void onClick(View v) {
        // Like the completion and offline returns below, this one leaves list.lastTime unchanged,
        // so the ignored tap does not pair with the next.
        if (list.loadingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (list.state == Jzvd.STATE_AUTO_COMPLETE) return;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - list.lastTime < 300) { // 双击
            // Only URLs that PlayerUtils.isHttpVideo accepts need an available network; other
            // sources toggle even when offline.
            if (PlayerUtils.isHttpVideo(video.getCurrentUrl().toString())) {
                boolean netWorkAvailable = PlayerUtils.isNetworkAvailable(list.context);
                if (!netWorkAvailable) {
                    return;
                }
            }
            if (list.mediaInterface != null) {
                if (list.state == Jzvd.STATE_PLAYING) {
                    list.mediaInterface.pause();
                    list.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == list) {
                    list.mediaInterface.start();
                    list.onStatePlaying();
                } else {
                    list.startVideo();
                }
            } else {
                list.startVideo();
            }
        } else { // 单击
            list.startDismissControlViewTimer();
        }
        list.lastTime = currentTimeMillis;
    }
}
