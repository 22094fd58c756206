/*
 * Wraps one event reporter for the player. The constructor initializes the SDK context, setupConan
 * builds and configures the reporter and sends a one-time event, and setCycleEvent starts a
 * main-thread timer that sends a periodic event. The trace ID is kept here and pushed to the
 * reporter, crash handler and logger whenever updateTraceID runs. destroy stops the timer first
 * and then releases whichever of those objects exist.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alivc.conan.AlivcConan;
import com.alivc.conan.AlivcConanBusinessType;
import com.alivc.conan.crash.AlivcCrashHandler;
import com.alivc.conan.event.AlivcEventReporter;
import com.alivc.conan.event.AlivcEventReporterConfig;
import com.alivc.conan.log.AlivcLog;

import java.lang.ref.WeakReference;

public class EventReporterManager {
    
    private Context context = null;
    
    /**
     * Package-private so ReporterListener can log through it; nothing in this class assigns it, so
     * while it is null the listener falls back to android Log.
     */
    AlivcLog logger = null;
    private AlivcEventReporter eventReporter = null;
    
    private String crashId = null;
    private String traceId = "ApsaraVideoPlayer";
    private String sdkVersion = null;
    
    /**
     * Delay in milliseconds between cyclic events; 0 means the cycle is off, and reportCycle then
     * stops rescheduling.
     */
    private int cycleInterval = 0;
    
    private WeakReporterHandler cycleHandler;
    
    /**
     * Holds the manager only weakly, so a delayed message queued on the main looper does not keep
     * a discarded manager alive; once it is collected, the message is dropped and the chain ends.
     */
    private static class WeakReporterHandler extends Handler{
        
        private WeakReference<EventReporterManager> owner;
        
        public WeakReporterHandler(EventReporterManager owner){
            // Bound to the main looper, so reportCycle always runs on the UI thread whatever
            // thread called setCycleEvent.
            super(Looper.getMainLooper());
            this.owner = new WeakReference<>(owner);
        }
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                EventReporterManager manager = owner.get();
                if(manager != null){
                    manager.reportCycle();
                }
            }
        }
    }
    
    public void destroy() {
        // Stopping the timer first removes queued ticks, so none fires after the reporter below is
        // destroyed.
        setCycleEvent(0);
        if (crashId != null && !crashId.isEmpty()) {
            AlivcCrashHandler.getInstance().releaseWithCrashId(this.crashId);
            AlivcCrashHandler.getInstance().unRegistCrashHandler();
            this.crashId = null;
        }
        
        if(logger != null){
            logger.destory();
            logger = null;
        }
        
        if(eventReporter != null){
            eventReporter.destory();
            eventReporter = null;
        }
    }
    
    public long getEventReporterId(){
        return eventReporter != null ? eventReporter.getEventReporterId() : -1;
    }
    
    public EventReporterManager(Context context, String traceID){
        this.context = context;
        this.traceId = traceID;
        AlivcConan.initSDKContext(context);
    }
    
    /**
     * A positive interval such as 5000 stores it and posts message 0 after 5000 ms; reportCycle
     * then reposts it with the stored value. Zero or less clears queued messages and drops the
     * handler, which ends the chain.
     */
    public void setCycleEvent(int cycleInterval){
        if(cycleInterval > 0){
            this.cycleInterval = cycleInterval;
            if(cycleHandler == null){
                cycleHandler = new WeakReporterHandler(this);
            }
            cycleHandler.sendEmptyMessageDelayed(0, cycleInterval);
        }else{
            this.cycleInterval = 0;
            if(cycleHandler != null){
                cycleHandler.removeMessages(0);
            }
            cycleHandler = null;
        }
    }
    
    public void setVersion(String version){
        this.sdkVersion = version;
    }
    
    public void setupConan(){
        initReporter();
    }
    
    /**
     * A null trace ID is stored but not pushed anywhere; a non-null one also makes the reporter
     * send its one-time event again.
     */
    public void updateTraceID(String traceID) {
        this.traceId = traceID;
        if (this.traceId == null) {
            return;
        }
        
        if (eventReporter != null) {
            eventReporter.updateTraceId(this.traceId);
            eventReporter.sendOnceEvent();
        }
        
        if(crashId != null && !crashId.isEmpty()){
            AlivcCrashHandler.getInstance().updateTraceId(this.crashId, this.traceId);
        }
        
        if(logger != null){
            logger.setTraceId(this.traceId);
        }
    }
    
    /**
     * Reposts itself only while the handler exists and the interval is positive, so
     * setCycleEvent(0) ends the loop after at most the current tick.
     */
    private void reportCycle() {
        Log.i("Test", "AlivcEventReporter sendCyclistEvent");
        if(eventReporter != null){
            eventReporter.sendCyclistEvent();
        }
        
        if(cycleHandler != null && cycleInterval > 0){
            cycleHandler.sendEmptyMessageDelayed(0, cycleInterval);
        }
    }
    
    private void initReporter() {
        AlivcEventReporterConfig config = new AlivcEventReporterConfig();
        // Needs a non-null context; if the package lookup fails, the application name stays unset
        // and setup continues.
        PackageManager pkManager = context.getPackageManager();
        try {
            config.setApplicationName(pkManager
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo.loadLabel(pkManager).toString());
        } catch (PackageManager.NameNotFoundException e) {
        }
        config.setBusinessType(AlivcConanBusinessType.AlivcConanBusinessPlayer);
        config.setUseExternalAuth(false);
        eventReporter = new AlivcEventReporter(config);
        
        // Version and trace ID are applied before the session refresh and the one-time send, so
        // they are in place for that event.
        if (sdkVersion != null) {
            eventReporter.setSDKVersion(sdkVersion);
        }
        
        if(traceId != null){
            eventReporter.updateTraceId(traceId);
        }
        
        eventReporter.setSubModuleName("player");
        eventReporter.refreshSessionId();
        
        // The listener gets this manager so that each callback can read its current logger.
        eventReporter.setEventReportListener(new ReporterListener(this));
        
        eventReporter.sendOnceEvent();
    }
    
}
