/*
 * Builds the custom layout of the start picker. It colours the top bar, labels and colours the
 * confirm button, and shows the cancel button. Confirm is wired to ContractPickerConfirmListener,
 * which returns the selection and dismisses startPicker.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class TeamCreatorContractPickerLayout implements CustomListener {

    final TeamCreatorContractActivity activity;

    TeamCreatorContractPickerLayout(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
        View topBar = v.findViewById(R.id.rv_topbar);
        TextView tvCancel = v.findViewById(R.id.btnCancel);
        topBar.setBackgroundColor((activity.getResources().getColor(R.color.title_bg)));
        tvSubmit.setText(activity.getString(R.string.str_confirm));
        tvCancel.setVisibility(View.VISIBLE);
        tvSubmit.setTextColor(activity.getResources().getColor(R.color.color_blue));
        // Passing this lets the confirm listener reach the activity through this layout's activity
        // field.
        tvSubmit.setOnClickListener(new ContractPickerConfirmListener(this));
    }
}
