/*
 * Reacts to each edit of the activity's custom-tag field. It trims the text and enables and
 * colours the add button only when something remains. When the text is empty it hides the custom
 * tag list; otherwise it starts a category search with the trimmed text.
 */
package com.ixveno.light.activity.loginregister;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixveno.light.R;

class CustomTagTextWatcher implements TextWatcher {
  CustomTagTextWatcher(SelectedRecommendTagActivity activity) {
    this.activity = activity;
  }
  final SelectedRecommendTagActivity activity;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Reads the field instead of the editable argument and trims it, so whitespace-only input
    // counts as empty: it neither enables the add button nor triggers a search.
    String str = this.activity.customEditText.getText().toString().trim();
    if (!TextUtils.isEmpty(str)) {
      this.activity.addCustomTextView.setEnabled(true);
      this.activity.addCustomTextView.setTextColor(this.activity.getResources().getColor(R.color.color_blue2));
    } else {
      this.activity.addCustomTextView.setEnabled(false);
      this.activity.addCustomTextView.setTextColor(this.activity.getResources().getColor(R.color.text_color1));
    }
    if (str.length() == 0) {
      this.activity.customTagLayout.setVisibility(View.GONE);
    }
    if (str.length() > 0) {
      this.activity.searchCategory(str);
    }
  }
}
