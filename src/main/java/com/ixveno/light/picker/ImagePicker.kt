package com.ixveno.light.picker

import android.app.Activity
import android.content.Intent
import com.ixveno.light.matisse.Matisse
import com.ixveno.light.matisse.MimeType
import com.ixveno.light.matisse.internal.entity.Item

/**
 * One picture from the picker, cropped to cropRatio on the way out when uCropType is set.
 */
object ImagePicker {
    @JvmStatic
    fun jumpToSingleSelection(activity: Activity, requestCode: Int, cropRatio: Float = 0f, uCropType: Boolean = false) {
        val creator = Matisse.from(activity)
            .choose(MimeType.ofImage(), false)
            .showSingleMediaType(true)
            .maxSelectable(1)
        if (uCropType) {
            creator.setCropRatio(cropRatio)
        }
        creator.forResult(requestCode)
    }

    @JvmStatic
    fun obtainPathResult(data: Intent): List<Item> = Matisse.obtainPathResult(data)
}
