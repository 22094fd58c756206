package com.ixveno.light.vlog.dataInfo;

/**
 * Denotes a video fx element on the timeline.
 * It has an ID and a fx ID.
 *
 */
public class FxClip extends ClipSettings {
    private long id;
    private String fxID;

    /**
     * Leaves id at 0 and fxID null; call clear() to get the -1 / "None" state.
     */
    public FxClip() {}

    /**
     * Sets the ID to -1 and the fx ID to "None".
     */

    public void clear() {
        id = -1;
        fxID = "None";
    }

    public String getFxID() {
        return fxID;
    }

    public long getId() {
        return id;
    }

    public void setFxID(String fxID) {
        this.fxID = fxID;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public FxClip clone() {
        FxClip dst = new FxClip();
        dst.setId(this.getId());
        dst.setFilePath(this.getFilePath());
        dst.setInPoint(this.getInPoint());
        dst.setOutPoint(this.getOutPoint());
        dst.setTrimIn(this.getTrimIn());
        dst.setFxID(this.getFxID());
        dst.setVolume(this.getVolume());
        dst.setDuration(this.getDuration());
        return dst;
    }

}
