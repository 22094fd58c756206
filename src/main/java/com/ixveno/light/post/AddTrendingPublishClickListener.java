/*
 * Publish button handler: it trims the typed topic and passes it to AntiSpamUtils.localAnti. Only
 * when that check returns false does it hide the keyboard and call submitTrending on the activity.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class AddTrendingPublishClickListener extends DebouncedClickListener {
   final AddTrendingActivity addTrendingActivity;

   AddTrendingPublishClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // A true result stops here silently, with nothing submitted and the keyboard left open.
      if (!AntiSpamUtils.localAnti(this.addTrendingActivity.editText.getText().toString().trim())) {
         KeyboardUtils.hideKeyboard(this.addTrendingActivity, this.addTrendingActivity.editText, 0);
         this.addTrendingActivity.submitTrending();
      }
   }
}
