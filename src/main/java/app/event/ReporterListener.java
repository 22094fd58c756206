/*
 * Receives the reporter's credential-expiry and error callbacks and only logs them. It uses the
 * owning manager's logger when one is set, and otherwise android Log under the tag "Test".
 */
package app.event;

import android.util.Log;

import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.event.AlivcEventReporterListener;

class ReporterListener implements AlivcEventReporterListener{
    
    /**
     * The logger is read at each callback, so once destroy clears it, later messages go to android
     * Log instead.
     */
    final EventReporterManager owner;
    
    ReporterListener(EventReporterManager owner){
        this.owner = owner;
    }
    
    @Override
    public void OnStsExpired(AlivcEventReporter alivcEventReportInstance) {
        if(owner.logger != null){
            owner.logger.info("AlivcEventReporter OnStsExpired");
        }else{
            Log.i("Test", "AlivcEventReporter OnStsExpired");
        }
    }
    
    @Override
    public void onEventReportErrorOccur(AlivcEventReporter alivcEventReportInstance,
                                        int errorCode) {
        if(owner.logger != null){
            owner.logger.info("AlivcEventReporter onEventReportErrorOccur - " + errorCode);
        }else{
            Log.i("Test", "AlivcEventReporter onEventReportErrorOccur - " + errorCode);
        }
    }
    
    @Override
    public void onStsWillExpireSoon(AlivcEventReporter alivcEventReportInstance,
                                    long surplusSeconds) {
        if(owner.logger != null){
            owner.logger.info("AlivcEventReporter onStsWillExpireSoon - " + surplusSeconds);
        }else{
            Log.i("Test", "AlivcEventReporter onStsWillExpireSoon - " + surplusSeconds);
        }
    }
}
