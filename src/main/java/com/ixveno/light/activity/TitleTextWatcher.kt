/*
 * Feeds the trimmed title input into TitleEditActivity after each edit.
 */
package com.ixveno.light.activity

import android.text.Editable
import android.text.TextWatcher
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.TopToolbar

/**
 * 标题输入框监听
 */
class TitleTextWatcher(
    private val activity: TitleEditActivity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val editable = editable.toString()
        // Whitespace-only edits don't count as changes: the right toolbar action is enabled only
        // when originTitle differs from titleValue after setTitle.
        activity.setTitle(editable.trim())
        activity.findViewById<TopToolbar>(R.id.toolbar)
            .toolbarRightEnable(activity.originTitle != activity.titleValue)
    }
}
