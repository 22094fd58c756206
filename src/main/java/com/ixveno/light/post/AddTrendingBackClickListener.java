/*
 * Back button handler for the trending-topic screen: it hides the soft keyboard tied to the
 * activity's edit text, then finishes the activity.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddTrendingBackClickListener extends DebouncedClickListener {
   final AddTrendingActivity addTrendingActivity;

   AddTrendingBackClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // Runs before finish() so the keyboard is closed while the activity and its edit text are
      // still live.
      KeyboardUtils.hideKeyboard(this.addTrendingActivity, this.addTrendingActivity.editText, 0);
      this.addTrendingActivity.finish();
   }
}
