/*
 * Function0 factory for the IntercomChannelActivity's IntercomDialog. The dialog's action,
 * DialogShowAction, reaches the activity through this provider's activity field.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DialogProvider extends Lambda<IntercomDialog> implements Function0<IntercomDialog> {
   final IntercomChannelActivity activity;

   @Override
   public final IntercomDialog invoke() {
      // Each call builds a new IntercomDialog, whose action shows getUsingIntercomDialog.
      return new IntercomDialog(this.activity, new DialogShowAction(this));
   }

   DialogProvider(IntercomChannelActivity activity) {
      // Arity 0 matches Function0.
      super(0);
      this.activity = activity;
   }
}
