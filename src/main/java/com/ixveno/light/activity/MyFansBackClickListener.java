/*
 * Debounced back-button handler for MyFansActivity. A click goes through onBackPressed, so any
 * back handling the activity defines also applies to this button.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class MyFansBackClickListener extends DebouncedClickListener {
    final MyFansActivity activity;

    MyFansBackClickListener(MyFansActivity myFansActivity) {
        this.activity = myFansActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}
