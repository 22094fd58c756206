/*
 * Extends Player for live time-shift playback from a StreamInfo source. It adds seeking to a live
 * time in milliseconds, current and live time getters, and two callbacks: a seek-live completion
 * with a time in seconds, and updates carrying the current, end and start values.
 */
package app.player;

import app.media.StreamInfo;

public interface TimeShiftPlayer extends Player {
    interface TimeShiftUpdaterListener {
        void onUpdater(long currentTime, long end, long start);
    }

    interface SeekLiveCompletionListener {
        void onSeekLiveCompletion(long timeInSec);
    }

    // 设置直播延时播放及时移数据源
    void setDataSource(StreamInfo streamInfo);
    long getCurrentTime();
    void seekToLiveTime(long timeInMilliSeconds);
    void setOnSeekLiveCompletionListener(SeekLiveCompletionListener listener);
    void setOnTimeShiftUpdaterListener(TimeShiftUpdaterListener updaterListener);
    long getCurrentLiveTime();
}
