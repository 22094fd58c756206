/*
 * Toggles the reply popup between the soft keyboard and the emoji panel when the emoji button is
 * tapped. The direction depends only on whether emojiPanel is visible. The button icon switches at
 * once to show the other mode, and the panel change is posted 200 ms later through
 * ToggleInputMethodTask or ShowInputViewTask.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;

class EmojiToggleClickListener extends NoDoubleClickListener {
    final ReplyPopupWindow popup;

    EmojiToggleClickListener(ReplyPopupWindow popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The field is made focusable and focused first, so the keyboard has a field to attach to
        // when it is toggled back on.
        popup.inputEditText.setFocusable(true);
        popup.inputEditText.setFocusableInTouchMode(true);
        popup.inputEditText.requestFocus();
        popup.inputEditText.requestFocusFromTouch();
        if (popup.emojiPanel.getVisibility() == View.VISIBLE) {
            // Emoji panel is open: switch back to the soft keyboard
            int iconRes;
            if (popup.lightTheme) {
                iconRes = R.drawable.icon_reply_emoji_wh;
            } else {
                iconRes = R.drawable.icon_reply_emoji_black;
            }

            popup.emojiButton.setImageResource(iconRes);
            popup.inputEditText.postDelayed(new ToggleInputMethodTask(this), 200L);
        } else {
            // Keyboard is open: hide it and show the emoji panel
            int iconRes;
            if (popup.lightTheme) {
                iconRes = R.drawable.icon_reply_keyboard_wh;
            } else {
                iconRes = R.drawable.icon_reply_keyboard_black;
            }

            popup.emojiButton.setImageResource(iconRes);
            // The panel is shown 200 ms after the call on the next line asks the keyboard to hide,
            // so the panel appears after the hide request has been issued.
            popup.inputEditText.postDelayed(new ShowInputViewTask(this), 200L);
            KeyboardUtils.hideKeyboard(popup.context, popup.inputEditText, 0);
        }

    }
}
