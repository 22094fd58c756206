/*
 * Clears only the text of the trending edit text. Focus, keyboard and the tag layouts stay as they
 * are, unlike the full input reset listener.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddTrendingClearTextClickListener extends DebouncedClickListener {
   final AddTrendingActivity addTrendingActivity;

   AddTrendingClearTextClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.addTrendingActivity.editText.getText().clear();
   }
}
