/*
 * Customises the picker layout for PersonalInfoEditActivity: it finds btnSubmit, makes its text
 * black, and attaches a DialogConfirmClickListener built from this object, whose activity field
 * links back to the edit screen.
 */
package com.ixveno.light.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class PersonalInfoCustomLayout implements CustomListener {
    final PersonalInfoEditActivity activity;

    PersonalInfoCustomLayout(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
        tvSubmit.setTextColor(Color.parseColor("#000000"));
        tvSubmit.setOnClickListener(new DialogConfirmClickListener(this));
    }
}
