/*
 * Clears the locally saved trending history. It removes the SP_LOCAL_TRENDING entry through
 * SpUtils and hides the local tag layout so the emptied history is no longer shown.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class LocalTrendingClearClickListener extends DebouncedClickListener {
   final AddTrendingActivity addTrendingActivity;

   LocalTrendingClearClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      SpUtils.remove("SP_LOCAL_TRENDING", "SP_LOCAL_TRENDING");
      this.addTrendingActivity.localTagLayout.setVisibility(View.GONE);
   }
}
