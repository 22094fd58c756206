/*
 * Hides the IntercomChannelActivity's loading group if it is visible, then calls dismissLoading.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;
import androidx.constraintlayout.widget.Group;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class LoadingHideRunnable implements Runnable {
   final IntercomChannelActivity activity;

   @Override
   public final void run() {
      Group loadingGroup = (Group)this.activity._$_findCachedViewById(ViewIds.loading_group);
      // The Kotlin null check throws if loading_group is not found.
      Intrinsics.checkExpressionValueIsNotNull(loadingGroup, "loading_group");
      // An INVISIBLE group is left unchanged; only a VISIBLE group becomes GONE.
      if(loadingGroup.getVisibility() == View.VISIBLE) {
         Group group = (Group)this.activity._$_findCachedViewById(ViewIds.loading_group);
         Intrinsics.checkExpressionValueIsNotNull(group, "loading_group");
         group.setVisibility(View.GONE);
      }

      // Runs whatever the group's visibility was.
      this.activity.dismissLoading();
   }

   LoadingHideRunnable(IntercomChannelActivity activity) {
      this.activity = activity;
   }
}
