/*
 * Abstract TextWatcher bound to the EditText given at construction. All three callbacks are empty,
 * so a subclass overrides only those it needs and can reach the field through editText.
 */
package com.ixveno.lightlibrary.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Base watcher for a password field. Subclasses override the callbacks they need.
 */
public abstract class PasswordInputWatcher implements TextWatcher {
    protected final EditText editText;

    public PasswordInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
