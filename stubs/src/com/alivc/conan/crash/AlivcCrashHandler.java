// Stand-in for the Alivc Conan SDK (not on any registry): crash registrations keyed by crash id, each with its
// trace id; no native crash capture.
package com.alivc.conan.crash;

import java.util.HashMap;
import java.util.Map;

public final class AlivcCrashHandler {
    private static final AlivcCrashHandler INSTANCE = new AlivcCrashHandler();

    private final Map<String, String> traceIds = new HashMap<>();
    private boolean registered = true;

    private AlivcCrashHandler() {
    }

    public static AlivcCrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void updateTraceId(String crashId, String traceId) {
        if (registered) {
            traceIds.put(crashId, traceId);
        }
    }

    public synchronized void releaseWithCrashId(String crashId) {
        traceIds.remove(crashId);
    }

    public synchronized void unRegistCrashHandler() {
        registered = false;
        traceIds.clear();
    }
}
