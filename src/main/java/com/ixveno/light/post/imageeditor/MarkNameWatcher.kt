/*
 * Enables the add button only while the typed mark name has non-blank text, and copies the text
 * into the activity's current mark after every edit.
 */
package com.ixveno.light.post.imageeditor

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.ixveno.light.ViewIds

class MarkNameWatcher(
    private val activity: PictureMarkAddActivity,
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val addTv = activity.findViewById<TextView>(ViewIds.tv_add)
        // Trimming makes input of only spaces disable the button, yet the untrimmed text is what
        // gets stored below.
        if (editable == null || TextUtils.isEmpty(editable.toString().trim())) {
            addTv.isEnabled = false
        } else {
            addTv.isEnabled = true
        }
        // If the activity has no current mark, nothing is stored.
        activity.pictureMark?.markName = editable.toString()
    }
}
