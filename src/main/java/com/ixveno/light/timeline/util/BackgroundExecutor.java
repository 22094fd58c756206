/*
 * Runs tasks on AsyncTask's shared thread pool and hands out that same executor to callers that
 * submit work themselves.
 */
package com.ixveno.light.timeline.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class BackgroundExecutor {
    private static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public static Executor getExecutor() {
        return executor;
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
