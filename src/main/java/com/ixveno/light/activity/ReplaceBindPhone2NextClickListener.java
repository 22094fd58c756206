/*
 * Debounced "next" handler for ReplaceBindPhone2Activity. It takes the country code shown in
 * areaCodeView, drops the part up to the plus sign, and passes the digits to checkPhoneExists.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class ReplaceBindPhone2NextClickListener extends DebouncedClickListener {
    final ReplaceBindPhone2Activity activity;

    ReplaceBindPhone2NextClickListener(ReplaceBindPhone2Activity replaceBindPhone2Activity) {
        this.activity = replaceBindPhone2Activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The text must contain a '+'. For example, "+86" splits into "" and "86", so index 1
        // passes "86". With no '+', the split has a single element and index 1 throws.
        this.activity.checkPhoneExists(this.activity.areaCodeView.getText().toString().trim().split("\\+")[1]);
    }
}
