/*
 * On a tap of the back control, calls teamQuit on the team detail screen and then sets the
 * left-in, right-out transition, with repeat taps filtered by DebouncedClickListener.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class TeamDetailBackClick extends DebouncedClickListener {
   final TeamDetailActivity activity;

   TeamDetailBackClick(TeamDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.activity.teamQuit();
      this.activity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
   }
}
