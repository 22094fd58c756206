package com.ixveno.light.album.activity;

import android.text.format.DateUtils;
import android.view.View;

import com.ixveno.light.R;

/**
 * Periodic UI refresh for MusicPlayerActivity, reached through its ProgressTask. It compares the
 * player position with the last sample to tell advancing playback from no movement. It then sets
 * the play button icon, hides the loading layout and detects the end of track index 0. Finally it
 * moves the seek bar unless a drag is in progress and updates the elapsed and total time labels.
 * Besides the views, it writes lastPosition on every run and playState on completion.
 */
class ProgressUpdateTask implements Runnable {
    
    final MusicPlayerActivity.ProgressTask host;
    
    ProgressUpdateTask(MusicPlayerActivity.ProgressTask host){
        this.host = host;
    }
    
    
    @Override
    public void run() {
        long position = host.activity.player.getCurrentPosition();
        if (host.activity.lastPosition != position) {//如果和上一个时间值不一样 证明正在播放或者已经播放完成
            // The completion check runs only when currentIndex is 0; other indexes get the pause
            // icon even at the end.
            if (host.activity.currentIndex == 0 && host.activity.player != null && host.activity.player.getCurrentPosition() >= host.activity.player.getDuration()) {
                // Cancelling the timer stops further ticks once the track is complete.
                host.activity.cancelProgressTimer();
                host.activity.playState = host.activity.stateCompleted;
                host.activity.playButton.setVisibility(View.VISIBLE);//这三句是播放完一集的ui重置
                host.activity.playButton.setImageResource(R.drawable.ic_music_play);
                host.activity.loadingLayout.setVisibility(View.GONE);
            } else {
                host.activity.loadingLayout.setVisibility(View.GONE);
                host.activity.playButton.setVisibility(View.VISIBLE);
                host.activity.playButton.setImageResource(R.drawable.ic_music_pause);//ui切换回暂停
            }
        } else {
            // With no movement, the icon follows playState: the play icon when paused, the pause
            // icon otherwise.
            if (host.activity.playState == host.activity.statePaused) {
                host.activity.loadingLayout.setVisibility(View.GONE);
                host.activity.playButton.setVisibility(View.VISIBLE);
                host.activity.playButton.setImageResource(R.drawable.ic_music_play);
            } else {
                host.activity.loadingLayout.setVisibility(View.GONE);
                host.activity.playButton.setVisibility(View.VISIBLE);
                host.activity.playButton.setImageResource(R.drawable.ic_music_pause);
            }
        }
        
        
        //不是手动拉动 肯定显示当前进度
        host.activity.lastPosition = position;
        // isInitialized is true while the seek bar is being dragged, so the bar is left to the
        // user's finger.
        if (!host.activity.isInitialized) {
            // Uses float math for the percent: position 60000 of 240000 gives 0.25 times 100,
            // which is 25.
            host.activity.seekBar.setProgress((int) (((float) position / (float) host.activity.player.getDuration()) * 100));  //设置滑块进度
        }
        
        // Clamps only the label value; the seek bar above already used the unclamped position. For
        // example, 241000 with a duration of 240000 shows 04:00.
        if (position >= host.activity.player.getDuration()) {
            position = host.activity.player.getDuration();
        }
        host.activity.durationText.setText(DateUtils.formatElapsedTime(host.activity.player.getDuration() / 1000));
        host.activity.currentTimeText.setText(DateUtils.formatElapsedTime(position / 1000));  //显示当前播放到的时间值
    }
}
