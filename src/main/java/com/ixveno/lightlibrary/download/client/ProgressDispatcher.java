/*
 * Delivers progress values to a DownloadListener on the main thread. Calls made on the main looper
 * go straight to the listener, while calls from other threads post a message to a ProgressHandler.
 */
package com.ixveno.lightlibrary.download.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressDispatcher {
    private DownloadListener listener;
    private Handler handler;

    /**
     * attach must run before dispatchProgress is called from a background thread, and only the
     * first attach takes effect.
     */
    void attach(DownloadListener listener) {
        if (handler != null) {
            return;
        }
        this.listener = listener;
        synchronized (ProgressDispatcher.class) {
            if (handler == null) {
                handler = new ProgressHandler(this, Looper.getMainLooper(), listener);
            }
        }
    }

    void dispatchProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onProgress(progress);
        } else {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putFloat("progress", progress);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
}
