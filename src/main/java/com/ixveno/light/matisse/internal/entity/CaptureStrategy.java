package com.ixveno.light.matisse.internal.entity;

/**
 * Where a photo taken from the picker goes: a public (valid) or app-private folder, shared through
 * the FileProvider authority (reason), in an optional sub-folder (detail).
 */
public class CaptureStrategy extends CheckResult {

    public CaptureStrategy(boolean isPublic, String authority) {
        super(isPublic, authority);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        super(isPublic, authority, directory);
    }
}
