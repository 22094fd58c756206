/*
 * Drives TimeSyncHelper's clocks on the looper it is given. A sync message calls syncTime and
 * schedules the next sync with 60, and a tick message advances the clocks and schedules the next
 * tick with 1.
 */
package app.updater;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TimerHandler extends Handler{
    
    final TimeSyncHelper owner;
    
    TimerHandler(TimeSyncHelper owner, Looper looper){
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == TimeSyncHelper.MSG_SYNC) {
            owner.syncTime();
            owner.scheduleSync(60);
        }else if(msg.what == TimeSyncHelper.MSG_TICK){
            // advance the local clocks by one step
            if(!owner.paused){
                owner.displayTime++;
            }
            // serverTime advances even while paused, so after 3 paused ticks it is 3 further ahead
            // of displayTime than before.
            owner.serverTime++;
            owner.scheduleTick(1);
        }
    }
}
