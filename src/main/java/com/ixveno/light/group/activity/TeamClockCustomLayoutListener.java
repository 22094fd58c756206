/*
 * Styles the custom header of the clock options picker in TeamCreatorClockActivity and wires its
 * confirm button to CustomDoneClickListener. The header's cancel-button view is stored in the
 * activity as ruleTv. The options listener later writes the rule text into it.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.R;

class TeamClockCustomLayoutListener implements CustomListener {
  final TeamCreatorClockActivity activity;
  final boolean showDays;

  TeamClockCustomLayoutListener(TeamCreatorClockActivity activity, boolean showDays) {
    this.activity = activity;
    this.showDays = showDays;
  }

  @Override
  public void customLayout(View v) {
    TextView submitBtn = v.findViewById(R.id.btnSubmit);

    View topbar = v.findViewById(R.id.rv_topbar);

    // ruleTv is used as a text label here. Until this runs, the activity's ruleTv is null and the
    // options listener skips its update.
    activity.ruleTv = v.findViewById(R.id.btnCancel);
    topbar.setBackgroundColor(activity.getResources().getColor(R.color.title_bg));
    submitBtn.setText(activity.getString(R.string.str_confirm));
    // Without showDays the label shows a fixed text at once. With showDays it is filled only when
    // the selection changes.
    if (!showDays) {
      activity.ruleTv.setVisibility(View.VISIBLE);
      activity.ruleTv.setText(activity.getString(R.string.selector_days_num));
    }
    submitBtn.setTextColor(activity.getResources().getColor(R.color.color_blue));

    submitBtn.setOnClickListener(new CustomDoneClickListener(this));
  }
}
