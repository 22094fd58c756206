/*
 * Custom layout hook for the contract date picker that restyles its top bar. It sets the title bar
 * background, gives the submit button a confirm label and blue text, and makes the cancel button
 * visible.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class ContractPickerLayout implements CustomListener {
    final TeamCreatorContractActivity activity;

    ContractPickerLayout(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void customLayout(View view) {
        // The view passed in must contain btnSubmit, rv_topbar and btnCancel, since each lookup is
        // used without a null check.
        TextView submitView = (TextView) view.findViewById(R.id.btnSubmit);
        View findViewById = view.findViewById(R.id.rv_topbar);
        TextView cancelView = (TextView) view.findViewById(R.id.btnCancel);
        findViewById.setBackgroundColor(this.activity.getResources().getColor(R.color.title_bg));
        submitView.setText(this.activity.getString(R.string.str_confirm));
        cancelView.setVisibility(View.VISIBLE);
        submitView.setTextColor(this.activity.getResources().getColor(R.color.color_blue));
        // Submit clicks go to TeamPickerConfirmClickListener, which receives this object and,
        // through it, the activity.
        submitView.setOnClickListener(new TeamPickerConfirmClickListener(this));
    }
}
