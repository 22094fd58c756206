/*
 * Holds a text option's name, drawable resource and selected state.
 */
package com.ixveno.light.post.imageeditor

import androidx.annotation.DrawableRes

data class TextSpec(
    val name: String,
    @DrawableRes val resId: Int,
    var seleted: Boolean = false
)
