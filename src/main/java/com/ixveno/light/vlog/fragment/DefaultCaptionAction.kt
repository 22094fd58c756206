/*
 * Packages adding a default caption with the given text and color as a no-argument function; the
 * fragment's mode is read only when it runs.
 */
package com.ixveno.light.vlog.fragment

import com.meicam.sdk.NvsColor
import com.ixveno.light.timeline.util.TimelineStickerUtil

internal class DefaultCaptionAction(val fragment: ChartletFragment,val text:String,val color:NvsColor) : () -> Unit {
    override fun invoke() {
        addCaption()
    }
    fun addCaption(){
        TimelineStickerUtil.addDefaultCaption(text,fragment.mode,color)
    }
}
