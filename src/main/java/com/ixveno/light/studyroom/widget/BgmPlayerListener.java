/*
 * RoomBGMAdapter playback callback that shows the popup's music info row with the track name on
 * play and hides the row on stop.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.light.studyroom.adapter.RoomBGMAdapter;

class BgmPlayerListener implements RoomBGMAdapter.PlaybackCallback {
    final LiverBGMPopupwindow popup;

    BgmPlayerListener(LiverBGMPopupwindow popup) {
        this.popup = popup;
    }

    @Override
    public void play(String name) {
        popup.musicInfoLayout.setVisibility(View.VISIBLE);
        popup.musicNameText.setText(name);
    }

    @Override
    public void stop() {
        // GONE rather than INVISIBLE, so the row gives up its space while nothing plays.
        popup.musicInfoLayout.setVisibility(View.GONE);
    }
}
