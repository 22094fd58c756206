/*
 * Turns seek bar drags into player seeks. During a drag it sets isInitialized, which
 * ProgressUpdateTask checks before moving the bar. On release it converts the percent to
 * milliseconds and saves it. It then either seeks, or, in the error state, re-prepares the current
 * track and flags a pending seek.
 */
package com.ixveno.light.album.activity;

import android.text.format.DateUtils;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{
    
    final MusicPlayerActivity activity;
    
    ProgressSeekListener(MusicPlayerActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.isInitialized = true;
        // When paused, the progress timer is cancelled at drag start; when playing, it keeps
        // running until release cancels it.
        if (activity.playState == activity.statePaused) {
            activity.cancelProgressTimer();
        }
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        activity.isInitialized = false;
        activity.cancelProgressTimer();
        activity.playbackStarted = true;
        // Progress is a 0 to 100 percent; for example, 50 on a 240000 ms track gives 120000 ms.
        long time = seekBar.getProgress() * activity.player.getDuration() / 100;
        activity.saveProgress(time);
        if (activity.playState == activity.stateError) {
            // In the error state it sets seekPending and prepares the current index instead of
            // seeking; the target time is already saved above.
            activity.seekPending = true;
            activity.player.prepare(activity.currentIndex);
        } else {
            activity.player.seekTo(time);
            // Shows whole seconds: 120000 ms divided by 1000 is 120, formatted as 02:00.
            activity.currentTimeText.setText(DateUtils.formatElapsedTime(activity.seekBar.getProgress() * activity.player.getDuration() / 100 / 1000));
        }
        
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    
    }
}
