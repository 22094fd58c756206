/*
 * Adds a watcher that forwards only the after-change callback to onChanged. Each call adds a new
 * watcher, so calling it twice on one view runs both lambdas.
 */
package com.ixveno.light.im

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Calls onChanged with the new text after every change.
 */
fun TextView.setOnTextChanged(onChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onChanged(s)
        }
    })
}
