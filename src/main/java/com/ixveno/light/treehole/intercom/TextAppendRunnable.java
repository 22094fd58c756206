/*
 * Appends text to an EditText and moves the cursor to the end.
 */
package com.ixveno.light.treehole.intercom;

import android.widget.EditText;

class TextAppendRunnable implements Runnable {
   final EditText editText;
   final CharSequence text;
   final IntercomActivity.DecimalInputFilter controller;

   TextAppendRunnable(IntercomActivity.DecimalInputFilter controller, EditText editText, CharSequence text) {
      this.controller = controller;
      this.editText = editText;
      this.text = text;
   }

   @Override
   public void run() {
      // Removes other pending posts of this runnable, so a double post appends only once.
      this.editText.removeCallbacks(this);
      // Example: the field holds 12 and text is .5, so the field becomes 12.5.
      this.editText.setText(this.editText.getText() + this.text.toString());
      // setText moves the cursor, so the selection is set to the new length, 4 in the example
      // above.
      this.editText.setSelection(this.editText.getText().length());
   }
}
