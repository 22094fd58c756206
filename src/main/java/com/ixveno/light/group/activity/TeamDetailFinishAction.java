/*
 * A no-argument Kotlin function that does what the team detail back control does: teamQuit
 * followed by the left-in, right-out transition. invoke returns Unit.INSTANCE so it can be held as
 * a Function0 of Unit.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamDetailFinishAction extends Lambda<Unit> implements Function0<Unit> {
   final TeamDetailActivity teamDetailActivity;

   TeamDetailFinishAction(TeamDetailActivity teamDetailActivity) {
      super(0);
      this.teamDetailActivity = teamDetailActivity;
   }

   @Override
   public Unit invoke() {
      this.finishWithTransition();
      return Unit.INSTANCE;
   }

   public final void finishWithTransition() {
      this.teamDetailActivity.teamQuit();
      this.teamDetailActivity.overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
   }
}
