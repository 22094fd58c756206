/*
 * Handles the timeline request reply. On success it sets the helper's server time, seeds the
 * display time the first time, restarts ticking and reports time, model and offset to the
 * listener; failures are ignored.
 */
package app.updater;

import app.http.HttpRequest;

import app.timeline.TimelineInfo;

class UpdateCallback implements HttpRequest.Callback<TimelineInfo> {
    
    final TimeSyncHelper owner;
    
    UpdateCallback(TimeSyncHelper owner){
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(TimelineInfo result, String requestId) {
        // With no listener, nothing is updated, not even serverTime.
        if (owner.listener != null) {
            long currentMilliTimestamp = result.currentTime;
            
            long timeModel = owner.getTimeModel(result);
            long offset = owner.getOffset(result);
            
            owner.serverTime = currentMilliTimestamp;
            // Only a negative displayTime is replaced, so the first success seeds it from the
            // server and later ones leave it unchanged.
            if (owner.displayTime < 0L) {
                owner.displayTime = owner.serverTime;
            }
            owner.scheduleTick(0);
            
            owner.listener.onUpdater(currentMilliTimestamp, timeModel, offset);
        }
    }
    
    @Override
    public void onFail(int status, String requestId, String errorMessage) {
    }
}
