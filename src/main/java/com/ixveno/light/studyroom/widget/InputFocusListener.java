/*
 * Focus-change listener attached to the TextInputContrLayout edit field. Its callback takes no
 * action on focus gain or loss.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {
    final TextInputContrLayout layout;

    InputFocusListener(TextInputContrLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
