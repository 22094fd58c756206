/*
 * A no-argument Kotlin function that builds the group selection adapter by calling initAdapter on
 * the group selection screen; each invoke makes a new call to initAdapter.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.adapter.GroupSelectAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamSelectAdapterFactory extends Lambda<GroupSelectAdapter> implements Function0<GroupSelectAdapter> {
   final TeamSelectActivity teamSelectActivity;

   TeamSelectAdapterFactory(TeamSelectActivity teamSelectActivity) {
      super(0);
      this.teamSelectActivity = teamSelectActivity;
   }

   @Override
   public final GroupSelectAdapter invoke() {
      return this.teamSelectActivity.initAdapter();
   }
}
