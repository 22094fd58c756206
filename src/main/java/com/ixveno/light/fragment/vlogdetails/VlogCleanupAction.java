package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.util.FileUtil;

import kotlin.Unit;

class VlogCleanupAction implements kotlin.jvm.functions.Function0<Unit> {
    final VlogDetailsFragment fragment;

    VlogCleanupAction(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disposes the download first, then deletes the file at systemCameraPath plus text; always
     * returns null.
     */
    @Override
    public Unit invoke() {
        this.fragment.downloadClient.dispose();
        FileUtil.deleteFile(this.fragment.systemCameraPath + this.fragment.text);
        return null;
    }
}
