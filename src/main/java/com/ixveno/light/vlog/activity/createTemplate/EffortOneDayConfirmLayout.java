/*
 * Custom picker layout hook that attaches the confirm handler to the layout's confirm text view.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

final class EffortOneDayConfirmLayout implements CustomListener {

    @Override
    public final void customLayout(View view) {
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new EffortOneDayConfirmClick(this));
    }

    EffortOneDayConfirmLayout(EffortOneDayActivity effortOneDayActivity) {
        this.activity = effortOneDayActivity;
    }

    final EffortOneDayActivity activity;
}
