/*
 * While the seek bar is dragged in the paused or error state, updates the elapsed time label from
 * the bar's percent on each move event.
 */
package com.ixveno.light.album.activity;

import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {

    final MusicPlayerActivity activity;

    SeekTouchListener(MusicPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (activity.playState == activity.statePaused || activity.playState == activity.stateError) {
                // For example, 25 percent of 240000 ms gives 60 seconds, shown as 01:00.
                activity.currentTimeText.setText(DateUtils.formatElapsedTime(activity.seekBar.getProgress() * activity.player.getDuration() / 100 / 1000));
            }
        }
        // Returning false leaves the touch for the seek bar to handle itself.
        return false;
    }
}
