/*
 * Submits the channel typed in the intercom input box when the keyboard action key is pressed.
 */
package com.ixveno.light.treehole.intercom;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
   final IntercomActivity activity;

   EditorActionListener(IntercomActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Action id 2 is EditorInfo.IME_ACTION_GO; other actions, or a null view model, do nothing.
      if(actionId == 2 && this.activity.viewModel != null) {
         this.activity.viewModel.changeChannelWithUserInput(this.activity.binding.inputEditText.getText().toString());
         // Hides the cursor once the text has been submitted.
         this.activity.binding.inputEditText.setCursorVisible(false);
      }

      return false;
   }
}
