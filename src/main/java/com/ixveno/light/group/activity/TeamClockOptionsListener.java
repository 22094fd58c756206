/*
 * Updates the picker's rule label when the selection changes, only in showDays mode, from the
 * option chosen on the first wheel.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.ixveno.light.R;

import java.util.List;

class TeamClockOptionsListener implements OnOptionsSelectChangeListener {
  final TeamCreatorClockActivity activity;
  final boolean showDays;
  final List options;

  TeamClockOptionsListener(TeamCreatorClockActivity activity, boolean showDays, List options) {
    this.activity = activity;
    this.showDays = showDays;
    this.options = options;
  }

  @Override
  public void onOptionsSelectChanged(int options1, int options2, int options3) {
    if (showDays) {
      TextView ruleTextView = activity.ruleTv;
      // ruleTv is set by the custom layout listener; if it is still null the change is ignored.
      if (ruleTextView != null) {
        ruleTextView.setVisibility(View.VISIBLE);
        //改变tvRules值
        ruleTextView.setTextColor(activity.getResources().getColor(R.color.color_blue));
        // Only the first wheel index is used: it picks a String from options, for example index 2
        // gives the third entry, which buildLeastLearnText turns into the label text.
        ruleTextView.setText(activity.buildLeastLearnText((String) this.options.get(options1)));
      }
    }
  }
}
