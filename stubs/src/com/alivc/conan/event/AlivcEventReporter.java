// Stand-in for the Alivc Conan SDK's event reporter (not on any registry; the real one uploads to Aliyun's log
// service): it numbers itself, keeps its session, trace id, version and sub module, and "sends" each one-shot or
// cycle event by writing it to the Android log under the tag "AlivcEventReporter". There is no upload and no STS
// here, so the listener is never told of an upload error or an expiring token. Nothing is sent once destroyed.
package com.alivc.conan.event;

import android.content.Context;
import android.util.Log;

import com.alivc.conan.AlivcConan;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class AlivcEventReporter {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final AlivcEventReporterConfig config;
    private AlivcEventReporterListener listener;
    private String sdkVersion;
    private String subModuleName;
    private String traceId;
    private String sessionId;
    private boolean destroyed;

    public AlivcEventReporter(AlivcEventReporterConfig config) {
        this.config = config;
    }

    public long getEventReporterId() {
        return id;
    }

    public void setEventReportListener(AlivcEventReporterListener listener) {
        this.listener = listener;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void updateTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void refreshSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    public void sendOnceEvent() {
        send("once");
    }

    public void sendCyclistEvent() {
        send("cycle");
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }

    private void send(String kind) {
        if (destroyed) {
            return;
        }
        Context context = AlivcConan.getSDKContext();
        Log.i("AlivcEventReporter", kind + " event: reporter=" + id
                + " app=" + config.applicationName + " package=" + (context != null ? context.getPackageName() : null)
                + " business=" + config.businessType + " module=" + subModuleName + " version=" + sdkVersion
                + " trace=" + traceId + " session=" + sessionId);
    }
}
