/*
 * Kotlin Function0 that IntercomDialog receives from DialogProvider; invoke calls showDialog and
 * returns Unit.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows getUsingIntercomDialog on the channel activity reached through the provider.
 */
final class DialogShowAction extends Lambda implements Function0 {
   final DialogProvider provider;

   public final void showDialog() {
      // The dialog is fetched at call time, so it shows whatever getUsingIntercomDialog returns
      // then.
      this.provider.activity.getUsingIntercomDialog().show();
   }

   @Override
   public Object invoke() {
      this.showDialog();
      return Unit.INSTANCE;
   }

   DialogShowAction(DialogProvider provider) {
      super(0);
      this.provider = provider;
   }
}
