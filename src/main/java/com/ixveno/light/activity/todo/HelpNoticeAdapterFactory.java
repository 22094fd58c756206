/*
 * Supplier that builds the help list's notice adapter by delegating to the activity's initAdapter
 * on each invoke. The arity passed to super is zero because it takes no arguments.
 */
package com.ixveno.light.activity.todo;

import com.ixveno.light.adapter.HelpNoticeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelpNoticeAdapterFactory extends Lambda<HelpNoticeAdapter> implements Function0<HelpNoticeAdapter> {
   final HelpListActivity activity;

   @Override
   public final HelpNoticeAdapter invoke() {
      return this.activity.initAdapter();
   }

   HelpNoticeAdapterFactory(HelpListActivity activity) {
      super(0);
      this.activity = activity;
   }
}
