// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: an effect from an
// installed package applied to a span of the timeline.
package com.meicam.sdk;

public class NvsTimelineVideoFx extends NvsFx {
    private final String packageId;

    NvsTimelineVideoFx(String packageId) {
        this.packageId = packageId;
    }

    public String getTimelineVideoFxPackageId() {
        return packageId;
    }
}
