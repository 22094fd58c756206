/*
 * Debounced click handler for ReplaceBindPhone2Activity that opens CountryCodeActivity with
 * request code 223. It uses the host activity both as the intent's context and as the caller, so
 * the picked code returns to that activity's result handling.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.loginregister.CountryCodeActivity;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class CountryCodePickClickListener extends DebouncedClickListener {
    final ReplaceBindPhone2Activity activity;

    CountryCodePickClickListener(ReplaceBindPhone2Activity replaceBindPhone2Activity) {
        this.activity = replaceBindPhone2Activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CountryCodeActivity.class);
        this.activity.startActivityForResult(intent, 223);
    }
}
