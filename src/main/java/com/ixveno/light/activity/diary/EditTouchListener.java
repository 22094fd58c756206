/*
 * On a touch-down in the reply field, it focuses the field, resets the emoji button to its emoji
 * icon, hides the emoji panel and schedules the keyboard to open after 200 ms.
 */
package com.ixveno.light.activity.diary;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.R;

class EditTouchListener implements View.OnTouchListener {

    final StudyDiaryCommentActivity activity;

    EditTouchListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.emojiInput.setFocusable(true);
            activity.emojiInput.setFocusableInTouchMode(true);
            activity.emojiInput.requestFocus();
            activity.emojiInput.requestFocusFromTouch();
            activity.emojiButton.setImageResource(activity.whiteBackground ? R.drawable.icon_reply_emoji_wh : R.drawable.icon_reply_emoji_black);
            activity.handler.postDelayed(new ShowKeyboardTask(this), 200);
            activity.emojiPanel.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the field still handles it.
        return false;
    }
}
