/*
 * Switches between the emoji panel and the soft keyboard when the emoji button is clicked, keeping
 * focus in the reply field and swapping the button icon to match. The actual show or hide happens
 * in a task posted 200 ms later.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;

class EmojiToggleListener extends NoDoubleClickListener {

    final StudyDiaryCommentActivity activity;

    EmojiToggleListener(StudyDiaryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.emojiInput.setFocusable(true);
        activity.emojiInput.setFocusableInTouchMode(true);
        activity.emojiInput.requestFocus();
        activity.emojiInput.requestFocusFromTouch();
        // When the panel is open, the button goes back to its emoji icon, and ToggleSoftInputTask
        // toggles the keyboard and hides the panel 200 ms later.
        if (activity.emojiPanel.getVisibility() == View.VISIBLE) {
            activity.emojiButton.setImageResource(activity.whiteBackground ? R.drawable.icon_reply_emoji_wh : R.drawable.icon_reply_emoji_black);
            activity.handler.postDelayed(new ToggleSoftInputTask(this), 200);
            return;
        }
        // Otherwise the keyboard is hidden at once and the panel appears 200 ms later, while the
        // button shows a keyboard icon.
        activity.emojiButton.setImageResource(activity.whiteBackground ? R.drawable.icon_reply_keyboard_wh : R.drawable.icon_reply_keyboard_black);
        activity.handler.postDelayed(new ShowEmojiPanelTask(this), 200);
        KeyboardUtils.hideKeyboard(activity, activity.emojiInput, 0);
    }
}
