/*
 * Cancel control on the country picker. It finishes with RESULT_CANCELED and an empty Intent, so
 * the caller gets no AREA_CODE extra.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class CountryCodeCancelClickListener extends NoDoubleClickListener {
    final CountryCodeActivity activity;

    CountryCodeCancelClickListener(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(activity.RESULT_CANCELED, new Intent());
        activity.finish();
    }
}
