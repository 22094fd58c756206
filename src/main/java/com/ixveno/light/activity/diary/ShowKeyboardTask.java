/*
 * Runnable that opens the soft keyboard, passing the input bar layout rather than the text field;
 * EditTouchListener posts it 200 ms after a touch-down.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.lightlibrary.util.KeyboardUtils;

class ShowKeyboardTask implements Runnable {

    final EditTouchListener touchListener;

    ShowKeyboardTask(EditTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(touchListener.activity, touchListener.activity.inputLayout, 0);
    }
}
