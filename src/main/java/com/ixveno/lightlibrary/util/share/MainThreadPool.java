package com.ixveno.lightlibrary.util.share;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared background pool for short jobs (share tasks, decoding, version checks):
 * up to four threads, which end after a minute without work.
 */
public class MainThreadPool extends ThreadPoolExecutor {

    public MainThreadPool() {
        super(4, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }
}
