/*
 * Keeps IntroEditActivity.intro in step with the input box, trimmed, after each edit.
 */
package com.ixveno.light.activity

import android.text.Editable
import android.text.TextWatcher
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.TopToolbar

/**
 * 简介输入框监听
 */
class IntroTextWatcher(
    private val activity: IntroEditActivity
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val editable = editable.toString()
        // The right toolbar action is enabled only on a real change: with originIntro "hi", typing
        // "hi  " trims to "hi" and leaves it disabled.
        activity.intro = editable.trim()
        activity.findViewById<TopToolbar>(R.id.toolbar)
            .toolbarRightEnable(activity.originIntro != activity.intro)
    }
}
