package com.ixveno.lightlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards activity starts and stops to a ForegroundTracker, which counts them to tell when the
 * app comes to the front or goes to the back.
 */
class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ForegroundTracker tracker;

    ForegroundCallbacks(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.onActivityStarted();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.onActivityStopped();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
