/*
 * Starts TeamCreatorActivity with the TYPE extra set to 1 when tapped. It implements the plain
 * OnClickListener, so repeat taps are not filtered and each tap starts the activity again.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

class DiscussionCreateClick implements View.OnClickListener {
   final DiscussionGroupActivity activity;

   DiscussionCreateClick(DiscussionGroupActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(this.activity, TeamCreatorActivity.class);
      intent.putExtra("TYPE", 1);
      this.activity.startActivity(intent);
   }
}
