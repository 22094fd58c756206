// Stand-in for Android-PickerView (not served by any registry): the app's own layout for the
// picker's bar was inflated; the listener wires its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
