/*
 * A tap sets the activity's record type to 3001, before startRecord is called.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class RecordClickListener implements View.OnClickListener {
   final IntercomRecordActivity activity;

   RecordClickListener(IntercomRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.mRecordType = 3001;
      this.activity.startRecord();
   }
}
