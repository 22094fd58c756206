package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

/**
 * Tells a double tap from a single tap on a JzvdStdList by timing. A double tap toggles playback;
 * a single tap restarts the control hide timer.
 */
class DoubleTapPlayListener implements View.OnClickListener {

    final JZDataSource video;

    final JzvdStdList list;

    DoubleTapPlayListener(JzvdStdList list, JZDataSource dataSource) {
        this.list = list;
        this.video = dataSource;
    }

    @Override
    public void onClick(View v) {
        if (((Jzvd) list).w.getVisibility() == View.VISIBLE) {
            return;
        }
        if (((Jzvd) list).a == 6) return;
        long currentTimeMillis = System.currentTimeMillis();
        // Taps under 300 ms apart count as double, for example at 1000 and 1250 ms. The early
        // returns above leave lastTime unchanged.
        if (currentTimeMillis - list.lastTime < 300) { // 双击
            if (JZUtils.isHttpVideo(video.getCurrentUrl().toString())) {
                boolean netWorkAvailable = JZUtils.isNetworkAvailable(list.context);
                if (!netWorkAvailable) {
                    return;
                }
            }
            // When g is null, a double tap does nothing here.
            if (((Jzvd) list).g != null) {
                if (((Jzvd) list).a == 3) {
                    ((Jzvd) list).g.pause();
                    list.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == list) {
                    ((Jzvd) list).g.start();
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
