/*
 * Forwards focus changes of the view it is attached to into setChangeWidthAnim, passing true on
 * gaining focus and false on losing it.
 */
package com.ixveno.light.post;

import android.view.View;

class TitleFocusChangeListener implements View.OnFocusChangeListener {
   final AddTrendingActivity addTrendingActivity;

   TitleFocusChangeListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      this.addTrendingActivity.setChangeWidthAnim(hasFocus);
   }
}
