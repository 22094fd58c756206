/*
 * Resets the trending input to its idle state. It empties the edit text and drops its focus, hides
 * the search-result layout, the new-tag layout and the clear icon, then closes the keyboard.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddTrendingClearInputClickListener extends DebouncedClickListener {
   final AddTrendingActivity addTrendingActivity;

   AddTrendingClearInputClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // Clears the existing editable in place instead of setting new text on the EditText.
      this.addTrendingActivity.editText.getText().clear();
      this.addTrendingActivity.editText.clearFocus();
      this.addTrendingActivity.searchTagLayout.setVisibility(View.GONE);
      this.addTrendingActivity.newTagLayout.setVisibility(View.GONE);
      this.addTrendingActivity.clearImageView.setVisibility(View.GONE);
      KeyboardUtils.hideKeyboard(this.addTrendingActivity, this.addTrendingActivity.editText, 0);
   }
}
