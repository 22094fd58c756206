/*
 * Turns activity start and stop events into app-level front and back signals by counting started
 * activities. onFront fires when the count goes from 0 to 1, and onBack fires when it returns to
 * 0. BaseApplication feeds it directly through its lifecycle callbacks.
 */
package com.ixveno.lightlibrary;

import android.app.Application;

public class ForegroundTracker implements BaseApplication.ActivityStateListener {
    private int activityCount = 0;
    FrontBackListener     listener;

    private Application.ActivityLifecycleCallbacks callbacks = new ForegroundCallbacks(this);

    @Override
    public void onActivityStarted() {
        // For example: A starts (count 1, onFront), B starts (2), A stops (1), B stops (0,
        // onBack).
        activityCount++;
        if(activityCount==1){
            if(this.listener!=null){
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityStopped() {
        activityCount--;
        if(activityCount==0){
            if(this.listener!=null){
                listener.onBack();
            }
        }
    }

    public void register(FrontBackListener listener) {
        this.listener = listener;
    }

    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public void register(Application application, FrontBackListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }


    public interface FrontBackListener {
        void onFront();

        void onBack();
    }


}
