package com.ixveno.light.fragment.vlogdetails;

import com.ixveno.lightlibrary.util.FileUtil2;

import d.H;

class VlogCleanupAction implements d.f.a.a_2<H> {
    final VlogDetailsFragment fragment;

    VlogCleanupAction(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disposes the presenter first, then deletes the file at systemCameraPath plus text; always
     * returns null.
     */
    @Override
    public H invoke() {
        this.fragment.diaryPresenter.dispose();
        FileUtil2.deleteFile(this.fragment.systemCameraPath + this.fragment.text);
        return null;
    }
}
