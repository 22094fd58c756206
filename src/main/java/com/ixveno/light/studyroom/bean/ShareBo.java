package com.ixveno.light.studyroom.bean;

/**
 * One share target of a share sheet: its label and its icon.
 */
public class ShareBo {

    private final String name;
    private final int resourceID;

    public ShareBo(String name, int resourceID) {
        this.name = name;
        this.resourceID = resourceID;
    }

    public String getName() {
        return name;
    }

    /**
     * A drawable resource id.
     */
    public int getResourceID() {
        return resourceID;
    }
}
