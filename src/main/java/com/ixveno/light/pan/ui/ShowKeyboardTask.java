/*
 * A TimerTask that forces the soft keyboard open through InputMethodManager. NewDirPopup schedules
 * it 500 ms after the popup is built.
 */
package com.ixveno.light.pan.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    final NewDirPopup popup;
    final Context context;

    ShowKeyboardTask(NewDirPopup newDirPopup, Context context) {
        this.popup = newDirPopup;
        this.context = context;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so if the keyboard is already showing,
        // this call can hide it instead.
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
