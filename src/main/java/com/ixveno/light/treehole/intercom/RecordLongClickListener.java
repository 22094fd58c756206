/*
 * A long press sets the record type to 3002, before startRecord is called.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class RecordLongClickListener implements View.OnLongClickListener {
   final IntercomRecordActivity activity;

   RecordLongClickListener(IntercomRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onLongClick(View view) {
      this.activity.mRecordType = 3002;
      this.activity.startRecord();
      // Returning true consumes the long press, so the view's click listener does not also fire on
      // release.
      return true;
   }
}
