/*
 * A no-argument Kotlin function that asks the group selection screen for groups through
 * requestGroup, the same call TeamSelectLoadMoreListener makes, in a form that fits where a
 * Function0 of Unit is expected.
 */
package com.ixveno.light.group.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamSelectLoadAction extends Lambda<Unit> implements Function0<Unit> {
   final TeamSelectActivity teamSelectActivity;

   TeamSelectLoadAction(TeamSelectActivity teamSelectActivity) {
      super(0);
      this.teamSelectActivity = teamSelectActivity;
   }

   @Override
   public Unit invoke() {
      this.loadGroups();
      return Unit.INSTANCE;
   }

   public final void loadGroups() {
      this.teamSelectActivity.requestGroup();
   }
}
