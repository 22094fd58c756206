/*
 * Main-looper Handler that unpacks messages posted by ProgressDispatcher and forwards their
 * progress to the listener.
 */
package com.ixveno.lightlibrary.download.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler extends Handler {
    final ProgressDispatcher owner;
    final DownloadListener listener;

    ProgressHandler(ProgressDispatcher owner, Looper looper, DownloadListener listener) {
        super(looper);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg == null) {
            return;
        }
        // Only what 1 carries progress. The value is stored as a float under the progress key and
        // cast back, so 42 arrives as 42.
        if (msg.what == 1) {
            Bundle data = msg.getData();
            if (data == null) return;
            float progress = data.getFloat("progress");
            listener.onProgress((int)progress);
        }
    }
}
