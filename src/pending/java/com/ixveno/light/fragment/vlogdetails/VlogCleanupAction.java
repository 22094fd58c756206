package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.util.FileUtil2;

import kotlin.Unit;

class VlogCleanupAction implements kotlin.jvm.functions.Function0<Unit> {
    final VlogDetailsFragment fragment;

    VlogCleanupAction(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disposes the presenter first, then deletes the file at systemCameraPath plus text; always
     * returns null.
     */
    @Override
    public Unit invoke() {
        this.fragment.diaryPresenter.dispose();
        FileUtil2.deleteFile(this.fragment.systemCameraPath + this.fragment.text);
        return null;
    }
}
