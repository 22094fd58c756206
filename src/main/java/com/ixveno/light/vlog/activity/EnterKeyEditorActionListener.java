/*
 * Shared, stateless editor-action listener that reports an action as handled only for enter-key
 * events.
 */
package com.ixveno.light.vlog.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class EnterKeyEditorActionListener implements TextView.OnEditorActionListener {
    public static final EnterKeyEditorActionListener INSTANCE = new EnterKeyEditorActionListener();

    EnterKeyEditorActionListener() {
    }

    /**
     * Actions that arrive with no KeyEvent, such as IME action buttons, return false and keep
     * their default handling.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Consume the enter key
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
