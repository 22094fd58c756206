/*
 * Handles taps on a JzvdStdList. Two taps under 300 ms apart pause a playing video, resume it when
 * this list is Jzvd.CURRENT_JZVD, or else call startVideo. A single tap calls
 * startDismissControlViewTimer. The time of each handled tap is kept in list.lastTime.
 */
package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

class DoubleTapPlayListener implements View.OnClickListener {

    final JZDataSource video;

    final JzvdStdList list;

    DoubleTapPlayListener(JzvdStdList list, JZDataSource dataSource) {
        this.list = list;
        this.video = dataSource;
    }

    @Override
    public void onClick(View v) {
        // This return, like the two below, skips the write to list.lastTime at the end, so an
        // ignored tap cannot become the first tap of a pair.
        if (list.loadingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        if (list.state == Jzvd.STATE_AUTO_COMPLETE) return;
        long currentTimeMillis = System.currentTimeMillis();
        // For example, lastTime 1000 and now 1250 gives 250, a double tap; now 1400 gives 400, a
        // single tap.
        if (currentTimeMillis - list.lastTime < 300) { // 双击
            if (PlayerUtils.isHttpVideo(video.getCurrentUrl().toString())) {
                boolean netWorkAvailable = PlayerUtils.isNetworkAvailable(list.context);
                if (!netWorkAvailable) {
                    return;
                }
            }
            // When mediaInterface is null, a double tap does nothing here.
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
            }
        } else { // 单击
            list.startDismissControlViewTimer();
        }
        list.lastTime = currentTimeMillis;
    }
}
