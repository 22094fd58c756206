// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the clips of one
// track, laid end to end from timeline position 0.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsTrack {
    final List<NvsClip> clips = new ArrayList<>();

    NvsTrack() {
    }

    public int getClipCount() {
        return clips.size();
    }

    /** Null when the index is out of range. */
    public NvsClip getClipByIndex(int clipIndex) {
        return clipIndex >= 0 && clipIndex < clips.size() ? clips.get(clipIndex) : null;
    }

    /** Moves a clip to destClipIndex; false when either index is out of range. */
    public boolean moveClip(int clipIndex, int destClipIndex) {
        if (clipIndex < 0 || clipIndex >= clips.size() || destClipIndex < 0 || destClipIndex >= clips.size()) {
            return false;
        }
        clips.add(destClipIndex, clips.remove(clipIndex));
        layOut();
        return true;
    }

    /** False when the index is out of range; the clips after it move up to close the gap. */
    public boolean removeClip(int clipIndex) {
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            return false;
        }
        clips.remove(clipIndex);
        layOut();
        return true;
    }

    /** Puts clip at clipIndex (clamped into range); null for a clip whose file could not be read. */
    <C extends NvsClip> C insert(C clip, int clipIndex) {
        if (clip == null || clip.getTrimOut() <= clip.getTrimIn()) {
            return null;
        }
        clips.add(Math.max(0, Math.min(clipIndex, clips.size())), clip);
        layOut();
        return clip;
    }

    void layOut() {
        long position = 0;
        for (NvsClip clip : clips) {
            position = Math.max(position, clip.placedInPoint);
            clip.inPoint = position;
            position += Math.round((clip.getTrimOut() - clip.getTrimIn()) / clip.getSpeed());
            clip.outPoint = position;
        }
    }

    long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).outPoint;
    }
}
