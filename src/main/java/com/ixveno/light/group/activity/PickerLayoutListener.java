/*
 * Custom layout hook for the options picker in TeamCreatorClockActivity. It colours the picker's
 * top bar, sets the confirm button's text and colour, and wires the confirm click to a
 * PickerConfirmListener.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class PickerLayoutListener implements CustomListener {
    final TeamCreatorClockActivity activity;

    PickerLayoutListener(TeamCreatorClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
        View topbar = v.findViewById(R.id.rv_topbar);
        // The cancel button view is kept in the activity's tipTv field; no click handler is set on
        // it here.
        activity.tipTv = (TextView) v.findViewById(R.id.btnCancel);
        topbar.setBackgroundColor(activity.getResources().getColor(R.color.title_bg));
        tvSubmit.setText(activity.getString(R.string.str_confirm));
        tvSubmit.setTextColor(activity.getResources().getColor(R.color.color_blue));
        //确定按钮：回传选择并关闭
        tvSubmit.setOnClickListener(new PickerConfirmListener(this));
    }
}
