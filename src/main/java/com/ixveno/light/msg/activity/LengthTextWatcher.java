/*
 * Keeps ReportActivity's length counter in step with the report text field.
 */
package com.ixveno.light.msg.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixveno.light.R;

class LengthTextWatcher implements TextWatcher {

  final ReportActivity activity;

  LengthTextWatcher(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // Counts the characters of the whole current text, not just the changed span. Typing "abc"
    // shows 3, and clearing the field shows 0, matching the value initView sets.
    int length = charSequence.length();
    activity.lengthView.setText(activity.getString(R.string.str_say_hello_max_length, String.valueOf(length)));
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
