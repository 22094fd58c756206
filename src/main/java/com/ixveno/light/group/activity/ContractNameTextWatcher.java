/*
 * After every edit of the watched field, recomputes whether the toolbar's right text and the next
 * layout are enabled, and shows how many of 500 characters are left. It reads teamNameEdit and
 * groupPhotoPath from the activity, so those must be current when the text changes.
 */
package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

class ContractNameTextWatcher implements TextWatcher {
   final TeamCreatorSettingNameContractActivity activity;

   ContractNameTextWatcher(TeamCreatorSettingNameContractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      String text = editable.toString();
      int length = text.length();
      // Text of 1 to 500 characters is accepted, and only with a name and a photo the next step opens
      if (length <= 500 && length != 0) {
         // The name is trimmed first, so a name made only of spaces counts as empty and keeps both
         // controls disabled.
         if (!TextUtils.isEmpty(this.activity.teamNameEdit.getText().toString().trim()) && !TextUtils.isEmpty(this.activity.groupPhotoPath)) {
            this.activity.rightTextView.setEnabled(true);
            this.activity.nextLayout.setEnabled(true);
         } else {
            this.activity.rightTextView.setEnabled(false);
            this.activity.nextLayout.setEnabled(false);
         }
      } else {
         this.activity.rightTextView.setEnabled(false);
         this.activity.nextLayout.setEnabled(false);
      }

      // The counter shows 500 minus the length: 120 characters show 380, and 520 characters show
      // -20 while both controls stay disabled.
      TextView countView = this.activity.introCountView;
      StringBuilder remaining = new StringBuilder();
      remaining.append(500 - length);
      remaining.append("");
      countView.setText(remaining.toString());
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
