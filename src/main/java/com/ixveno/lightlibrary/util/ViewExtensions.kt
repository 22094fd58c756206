package com.ixveno.lightlibrary.util

import android.content.Context
import android.view.View

/**
 * The screen height in pixels.
 */
fun Context.getHeight(): Int = ScreenUtils.getHeight(this)

/**
 * Fades the view out over duration ms; with disappear it is gone afterwards.
 */
fun fadeOut(view: View, duration: Long, disappear: Boolean) = AnimationUtils2.fadeOut(view, duration, disappear)
