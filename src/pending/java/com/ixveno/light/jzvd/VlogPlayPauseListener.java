package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Tap handler for f in VlogJzvdStd. It follows VlogDoubleTapListener, except that a double tap
 * with g null starts the video.
 */
class VlogPlayPauseListener implements View.OnClickListener {

    final VlogJzvdStd owner;

    VlogPlayPauseListener(VlogJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (((Jzvd) owner).w.getVisibility() == View.VISIBLE) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();

        // A tap on q followed by one on f within 300 ms also counts as double, since both write
        // owner.lastClickTime.
        if (currentTimeMillis - owner.lastClickTime < 300) { // 双击
            if (BaseApplication.isIntercomFloating()) {
                return;
            }

            if (((Jzvd) owner).g != null) {
                if (((Jzvd) owner).a == 3) {
                    ((Jzvd) owner).g.pause();
                    owner.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == owner) {
                    ((Jzvd) owner).g.start();
                    owner.onStatePlaying();
                    // S is optional, so resuming notifies it only when it is set.
                    if (((Jzvd) owner).S != null) {
                        ((Jzvd) owner).S.onPauseButtonClick();
                    }
                } else {
                    owner.startVideo();
                }
            } else {
                owner.startVideo();
            }
        } else { // 单击
            owner.startDismissControlViewTimer();

            if (((Jzvd) owner).a == 6) {
                ((Jzvd) owner).s.setVisibility(View.GONE);
                ((Jzvd) owner).r.setVisibility(View.VISIBLE);
                ((Jzvd) owner).l.setVisibility(View.VISIBLE);
            }
        }

        // Set after every handled tap, so three quick taps give one single tap and then two
        // toggles.
        owner.lastClickTime = currentTimeMillis;
    }
}
