/*
 * Runnable that hides the soft keyboard for the reply field; onResume posts it after 200 ms when
 * the emoji panel is visible.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.util.KeyboardUtils;

class HideKeyboardTask implements Runnable {

    final StudyDiaryCommentActivity activity;

    HideKeyboardTask(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KeyboardUtils.hideKeyboard(activity, activity.emojiInput, 0);
    }
}
