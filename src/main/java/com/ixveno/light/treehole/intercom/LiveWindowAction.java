/*
 * Unless uploads are blocked, sets shouldReleaseOnDestroy to false and then switches the
 * IntercomActivity to its live window view.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class LiveWindowAction implements Function0<Unit> {
   final IntercomActivity activity;

   LiveWindowAction(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public Unit invoke() {
      if(!this.activity.isUploadBlocked()) {
         this.activity.shouldReleaseOnDestroy = false;
         this.activity.showLiveWindowView();
      }

      return null;
   }
}
