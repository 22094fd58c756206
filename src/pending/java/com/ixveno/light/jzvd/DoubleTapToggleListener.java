package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

/**
 * Uses the same timing as DoubleTapPlayListener, but a double tap starts the video even when g is
 * null.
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
        if (((Jzvd) list).w.getVisibility() == View.VISIBLE) {
            return;
        }
        if (((Jzvd) list).a == 6) return;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - list.lastTime < 300) { // 双击
            // For an http URL with no network, the double tap is dropped and lastTime is not
            // updated. The next tap is then judged against the older tap.
            if (JZUtils.isHttpVideo(video.getCurrentUrl().toString())) {
                boolean netWorkAvailable = JZUtils.isNetworkAvailable(list.context);
                if (!netWorkAvailable) {
                    return;
                }
            }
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
            } else {
                list.startVideo();
            }
        } else { // 单击
            list.startDismissControlViewTimer();
        }
        // Updated after double taps too, so a third quick tap toggles again.
        list.lastTime = currentTimeMillis;
    }
}
