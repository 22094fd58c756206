/*
 * Sends the reply typed in ReplyPopupWindow. It hides the keyboard, then passes the popup and the
 * trimmed text to its ReplySendListener.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SendReplyClickListener extends NoDoubleClickListener {
    final ReplyPopupWindow popup;

     SendReplyClickListener(ReplyPopupWindow popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.popup.popupHideInputMethodWindow();
        // replyListener is non-null here, because ReplyPopupWindow attaches this listener only
        // when it has one. Blank input is still sent, as an empty string.
        ReplyPopupWindow.ReplySendListener listener = this.popup.replyListener;
        ReplyPopupWindow window = this.popup;
        listener.sendReply(window, window.inputEditText.getText().toString().trim());
    }
}
