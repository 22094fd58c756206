// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a track of video and
// still-image clips, with the transitions between them.
package com.meicam.sdk;

public class NvsVideoTrack extends NvsTrack {
    NvsVideoTrack() {
    }

    @Override
    public NvsVideoClip getClipByIndex(int clipIndex) {
        return (NvsVideoClip) super.getClipByIndex(clipIndex);
    }

    /** Null when the file cannot be read or the trim range is empty. */
    public NvsVideoClip appendClip(String filePath, long trimIn, long trimOut) {
        return insertClip(filePath, trimIn, trimOut, clips.size());
    }

    /** Null when the file cannot be read or the trim range is empty. */
    public NvsVideoClip insertClip(String filePath, long trimIn, long trimOut, int clipIndex) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        return info == null ? null : insert(new NvsVideoClip(this, filePath, info, trimIn, trimOut), clipIndex);
    }

    /** The transition from clip srcClipIndex into the next clip; null when there is none. */
    public NvsVideoTransition getTransitionBySourceClipIndex(int srcClipIndex) {
        return srcClipIndex < clips.size() - 1 ? getClipByIndex(srcClipIndex).transition : null;
    }

    /** An empty name removes the transition; null when there is no next clip. */
    public NvsVideoTransition setBuiltinTransition(int srcClipIndex, String transitionName) {
        return setTransition(srcClipIndex, 0, transitionName);
    }

    /** An empty package id removes the transition; null when there is no next clip. */
    public NvsVideoTransition setPackagedTransition(int srcClipIndex, String packageId) {
        return setTransition(srcClipIndex, 1, packageId);
    }

    private NvsVideoTransition setTransition(int srcClipIndex, int type, String nameOrPackageId) {
        if (srcClipIndex < 0 || srcClipIndex >= clips.size() - 1) {
            return null;
        }
        NvsVideoTransition transition = nameOrPackageId == null || nameOrPackageId.isEmpty()
                ? null : new NvsVideoTransition(type, nameOrPackageId);
        getClipByIndex(srcClipIndex).transition = transition;
        return transition;
    }
}
