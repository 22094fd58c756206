/*
 * Attached to the reply input field. On each ACTION_DOWN it resets the emoji button to the emoji
 * icon for the current theme and shows the popup anchored to the touched view.
 */
package com.ixveno.light.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.R;

class EmojiButtonTouchListener implements View.OnTouchListener {
    final ReplyPopupWindow popup;

     EmojiButtonTouchListener(ReplyPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int iconRes;
            if (this.popup.lightTheme) {
                iconRes = R.drawable.icon_reply_emoji_wh;
            } else {
                iconRes = R.drawable.icon_reply_emoji_black;
            }

            this.popup.emojiButton.setImageResource(iconRes);
            this.popup.showPopup(view);
        }

        // Returns false so the touch still reaches the input field itself, which can then place
        // the cursor and take focus as usual.
        return false;
    }
}
