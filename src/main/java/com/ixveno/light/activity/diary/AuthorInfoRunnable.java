package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.BaseApplication;

/**
 * Runnable that reads the author's id and the current user's id without using them.
 */
class AuthorInfoRunnable implements Runnable {
    final DiaryDetailsActivity activity;
    AuthorInfoRunnable(DiaryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early until the diary and its author are loaded.
        if (activity.diaryBO == null || activity.diaryBO.getAuthor() == null) {
            return;
        }
        // Both results are discarded; only the getters' own work happens.
        activity.diaryBO.getAuthor().getId();
        BaseApplication.app.getUid();
    }
}
