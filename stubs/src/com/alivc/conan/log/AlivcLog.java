// Stand-in for the Alivc Conan SDK (not on any registry): a logger that writes to the Android log, tagged with
// its trace id, until destroyed.
package com.alivc.conan.log;

import android.util.Log;

public class AlivcLog {
    private String traceId;
    private boolean destroyed;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void info(String message) {
        if (!destroyed) {
            Log.i("AlivcLog", "[" + traceId + "] " + message);
        }
    }

    public void destory() {
        destroyed = true;
    }
}
