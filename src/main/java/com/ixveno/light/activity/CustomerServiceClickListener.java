/*
 * Debounced click handler for CustomerServiceActivity. Its onNoDoubleClick opens
 * ProtectSuggestActivity, passing this activity and the value 3 to launch.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class CustomerServiceClickListener extends DebouncedClickListener {
    final CustomerServiceActivity activity;

    CustomerServiceClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        ProtectSuggestActivity.Companion.launch(activity, 3);
    }
}
