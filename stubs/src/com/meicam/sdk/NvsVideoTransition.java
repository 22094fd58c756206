// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the transition set
// after a clip of a video track, either built in (type 0, known by name) or from an installed package
// (type 1, known by package id).
package com.meicam.sdk;

public class NvsVideoTransition {
    private final int type;
    private final String nameOrPackageId;

    NvsVideoTransition(int type, String nameOrPackageId) {
        this.type = type;
        this.nameOrPackageId = nameOrPackageId;
    }

    public int getVideoTransitionType() {
        return type;
    }

    public String getBuiltinVideoTransitionName() {
        return type == 0 ? nameOrPackageId : null;
    }

    public String getVideoTransitionPackageId() {
        return type == 0 ? null : nameOrPackageId;
    }
}
