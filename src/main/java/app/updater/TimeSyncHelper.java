package app.updater;

import android.os.Looper;

import app.http.HttpRequest;
import app.player.TimeShiftPlayer;
import app.timeline.TimelineInfo;
import app.timeline.TimelineSegment;

/**
 * Keeps the time-shift clocks of a live stream: every minute it reads the server time and the
 * shiftable range from the timeline address, and between reads both clocks advance by one second a
 * second (the display clock not while paused).
 */
class TimeSyncHelper {
    static final int MSG_SYNC = 0;
    static final int MSG_TICK = 1;

    private final String timeLineUrl;
    private final TimerHandler handler;
    final TimeShiftPlayer.TimeShiftUpdaterListener listener;

    /**
     * Server and display time in seconds; display time is -1 until the first timeline arrives.
     */
    long serverTime = 0L;
    long displayTime = -1L;
    boolean paused = false;

    TimeSyncHelper(String timeLineUrl, Looper looper, TimeShiftPlayer.TimeShiftUpdaterListener listener) {
        this.timeLineUrl = timeLineUrl;
        this.handler = new TimerHandler(this, looper);
        this.listener = listener;
    }

    void syncTime() {
        HttpRequest.getJson(timeLineUrl, TimelineInfo::getInfoFromJson, new UpdateCallback(this));
    }

    void scheduleSync(int delaySeconds) {
        handler.removeMessages(MSG_SYNC);
        handler.sendEmptyMessageDelayed(MSG_SYNC, delaySeconds * 1000L);
    }

    void scheduleTick(int delaySeconds) {
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessageDelayed(MSG_TICK, delaySeconds * 1000L);
    }

    /**
     * End of the shiftable range: the end of the last segment, or the current time without one.
     */
    long getTimeModel(TimelineInfo info) {
        if (info.timeline == null || info.timeline.isEmpty()) {
            return info.currentTime;
        }
        return info.timeline.get(info.timeline.size() - 1).end;
    }

    /**
     * Start of the shiftable range: the start of the first segment, or the current time without
     * one.
     */
    long getOffset(TimelineInfo info) {
        if (info.timeline == null || info.timeline.isEmpty()) {
            return info.currentTime;
        }
        TimelineSegment first = info.timeline.get(0);
        return first.start;
    }
}
