// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a clip of a video
// track; its file is a video (type 0) or a still image (type 1).
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {
    private final int videoType;
    private int extraVideoRotation;
    private final java.util.List<NvsVideoFx> fxs = new java.util.ArrayList<>();
    /** The transition into the next clip, if any. */
    NvsVideoTransition transition;

    NvsVideoClip(NvsTrack track, String filePath, NvsAVFileInfo info, long trimIn, long trimOut) {
        super(track, filePath, info.getDuration(), trimIn, trimOut);
        videoType = info.image ? 1 : 0;
    }

    public int getVideoType() {
        return videoType;
    }

    /** In quarter turns: 0 to 3. */
    public int getExtraVideoRotation() {
        return extraVideoRotation;
    }

    public void setExtraVideoRotation(int rotation) {
        extraVideoRotation = ((rotation % 4) + 4) % 4;
    }

    public int getFxCount() {
        return fxs.size();
    }

    /** Null when the index is out of range. */
    public NvsVideoFx getFxByIndex(int fxIndex) {
        return fxIndex >= 0 && fxIndex < fxs.size() ? fxs.get(fxIndex) : null;
    }

    public boolean removeFx(int fxIndex) {
        if (fxIndex < 0 || fxIndex >= fxs.size()) {
            return false;
        }
        fxs.remove(fxIndex);
        return true;
    }

    public NvsVideoFx appendBeautyFx() {
        return appendBuiltinFx("Beauty");
    }

    public NvsVideoFx appendBuiltinFx(String fxName) {
        NvsVideoFx fx = new NvsVideoFx(fxName);
        fxs.add(fx);
        return fx;
    }

    public NvsVideoFx appendPackagedFx(String fxPackageId) {
        NvsVideoFx fx = new NvsVideoFx(null);
        fxs.add(fx);
        return fx;
    }
}
