/*
 * Function0 for the IntercomActivity. Unless isUploadBlocked is true, it posts an EventBus message
 * with code 23 and then finishes the activity.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ExitAfterPostAction implements Function0<Unit> {
   final IntercomActivity activity;

   ExitAfterPostAction(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public Unit invoke() {
      // While uploads are blocked no event is sent and the activity stays open.
      if(!this.activity.isUploadBlocked()) {
         EventBusHelper.post(new EventMessage<>(23));
         this.activity.finish();
      }

      return null;
   }
}
