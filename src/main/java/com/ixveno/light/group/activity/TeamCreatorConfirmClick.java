/*
 * Applies the team3Rb group type on the team creator screen when tapped, whichever view was
 * clicked, by passing that button to selectGroupType.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamCreatorConfirmClick extends NoDoubleClickListener {
   final TeamCreatorActivity activity;

   TeamCreatorConfirmClick(TeamCreatorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.activity.selectGroupType(this.activity.team3Rb);
   }
}
