/*
 * Zero-argument Kotlin function that reloads the help list by calling the activity's loadData.
 * Unlike the load-more fail action, it changes no adapter state itself.
 */
package com.ixveno.light.activity.todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelpListReloadAction extends Lambda<Unit> implements Function0<Unit> {
   final HelpListActivity activity;

   @Override
   public Unit invoke() {
      this.reloadList();
      return Unit.INSTANCE;
   }

   public final void reloadList() {
      this.activity.loadData();
   }

   HelpListReloadAction(HelpListActivity activity) {
      super(0);
      this.activity = activity;
   }
}
