/*
 * LiveData observer on SwState that calls clickIntercomEntry only when isJoinSw and
 * isRequestSuccess are both true; null states are ignored.
 */
package com.ixveno.light.treehole.intercom;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class IntercomStateObserver implements Observer<IntercomViewModel.SwState> {
   final IntercomActivity activity;

   IntercomStateObserver(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(@Nullable IntercomViewModel.SwState state) {
      if(state != null) {
         if(state.isJoinSw() && state.isRequestSuccess()) {
            this.activity.clickIntercomEntry();
         }

      }
   }
}
