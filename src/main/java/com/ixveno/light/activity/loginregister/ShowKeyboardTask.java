/*
 * Timer task that shows the soft keyboard for the activity's custom tag field through the input
 * method service, then puts the cursor after the field's last character.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixveno.lightlibrary.BaseApplication;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

    ShowKeyboardTask(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    final SelectedRecommendTagActivity activity;
    @Override
    public void run() {
        ((InputMethodManager) BaseApplication.app.getSystemService
                (Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.customEditText, 0);
        activity.customEditText.setSelection(activity.customEditText.getText().length());
    }
}
