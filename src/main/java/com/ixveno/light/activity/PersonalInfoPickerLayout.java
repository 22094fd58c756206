/*
 * Sets up the options picker's layout by attaching a PersonalInfoSubmitClickListener to btnSubmit;
 * that listener reaches the activity's optionsPicker through this object's activity field.
 */
package com.ixveno.light.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class PersonalInfoPickerLayout implements CustomListener {
    final PersonalInfoEditActivity activity;

    PersonalInfoPickerLayout(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
        tvSubmit.setOnClickListener(new PersonalInfoSubmitClickListener(this));
    }
}
