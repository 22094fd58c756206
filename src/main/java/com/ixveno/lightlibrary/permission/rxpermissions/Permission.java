package com.ixveno.lightlibrary.permission.rxpermissions;

/**
 * Result of a permission request. For a combined request, name joins the requested names, granted
 * is true only when all were granted, and shouldShowRationale is true when the system would still
 * show its prompt for at least one denied permission (false means "don't ask again" was chosen).
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
