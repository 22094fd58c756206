/*
 * Stateless shared Runnable whose run asks PostUploadManager to show its last-undealt popup
 * window; PopupDisplayHelper posts it onto a view.
 */
package com.ixveno.light.im;

import com.ixveno.light.post.upload.diary.PostUploadManager;

final class LastUndealtPopupTask implements Runnable {
    public static final LastUndealtPopupTask INSTANCE = new LastUndealtPopupTask();

    LastUndealtPopupTask() {
    }

    @Override
    public final void run() {
        PostUploadManager.INSTANCE.showLastUnDealtPopupWindow();
    }
}
