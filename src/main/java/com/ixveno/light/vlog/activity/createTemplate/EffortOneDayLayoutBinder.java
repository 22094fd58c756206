/*
 * Custom picker layout hook that wires a confirm listener, built around this binder, to the
 * layout's confirm view.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

final class EffortOneDayLayoutBinder implements CustomListener {

    @Override
    public final void customLayout(View view) {
        View confirmView = view.findViewById(R.id.tv_confirm);
        // Layouts without tv_confirm are tolerated: no listener is attached.
        if (confirmView != null) {
            confirmView.setOnClickListener(new PickerConfirmListener(this));
        }
    }

    EffortOneDayLayoutBinder(EffortOneDayActivity effortOneDayActivity) {
        this.activity = effortOneDayActivity;
    }

    final EffortOneDayActivity activity;
}
