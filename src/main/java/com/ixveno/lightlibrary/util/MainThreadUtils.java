/*
 * Lets any thread run work on the Android main thread through one Handler bound to the main
 * Looper, and check whether it is already on that thread.
 */
package com.ixveno.lightlibrary.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具类
 *
 */
public class MainThreadUtils {
    /**
     * Captured once at class load; isMainThread compares thread identity against it.
     */
    private static Thread mainThread = Looper.getMainLooper().getThread();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isMainThread() {
        return mainThread == Thread.currentThread();
    }

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        mainHandler.postDelayed(r, delayMs);
    }

    public static void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }

    /**
     * On the main thread the runnable runs at once and synchronously. From any other thread it is
     * only queued, so callers must not assume it has finished when this returns.
     */
    public static void runOnMainThread(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            post(r);
        }
    }
}
