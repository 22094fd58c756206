package com.ixveno.light.jzvd;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Tap handler for q in VlogJzvdStd. It shares owner.lastClickTime with VlogPlayPauseListener.
 */
class VlogDoubleTapListener implements View.OnClickListener {

    final VlogJzvdStd owner;

    VlogDoubleTapListener(VlogJzvdStd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (((Jzvd) owner).w.getVisibility() == View.VISIBLE) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();

        // Under 300 ms since the last tap on q or f counts as a double tap, for example 1000 then
        // 1200 ms.
        if (currentTimeMillis - owner.lastClickTime < 300) { // 双击
            // Returning here leaves lastClickTime unchanged.
            if (BaseApplication.isIntercomFloating()) {
                return;
            }

            // When g is null a double tap does nothing, whereas VlogPlayPauseListener starts the
            // video.
            if (((Jzvd) owner).g != null) {
                if (((Jzvd) owner).a == 3) {
                    ((Jzvd) owner).g.pause();
                    owner.onStatePause();
                } else if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD == owner) {
                    ((Jzvd) owner).g.start();
                    owner.onStatePlaying();
                    if (((Jzvd) owner).S != null) {
                        ((Jzvd) owner).S.onPauseButtonClick();
                    }
                } else {
                    owner.startVideo();
                }
            }
        } else { // 单击
            owner.startDismissControlViewTimer();

            // When a is 6, a single tap also shows r and l and hides s.
            if (((Jzvd) owner).a == 6) {
                ((Jzvd) owner).s.setVisibility(View.GONE);
                ((Jzvd) owner).r.setVisibility(View.VISIBLE);
                ((Jzvd) owner).l.setVisibility(View.VISIBLE);
            }
        }

        owner.lastClickTime = currentTimeMillis;
    }
}
