package com.ixveno.light.post.bean

import android.graphics.PointF
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker
import com.ixveno.light.post.utils.sticker.MarkSticker
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.light.post.utils.sticker.TitleSticker

/**
 * What was done to one picture in the editor: its text stickers (as JSON), filter, crop ratio,
 * rotation, zoom and pan.
 */
data class PictureEditBO(
    val stickerList: String?,
    val colorFilterPosition: Int,
    val ration: Float,
    val rotate: Float,
    val zoom: Float,
    val point: PointF?
) {
    companion object {
        private val gson = Gson()
        private val kinds = listOf(TitleSticker::class.java, CompoundCaptionSticker::class.java, MarkSticker::class.java)

        /**
         * Writes title, caption and mark stickers with their matrices. Picture stickers are left
         * out; they stay only in the saved image.
         */
        @JvmStatic
        fun toStr(stickers: List<StickerItem>): String {
            val array = JsonArray()
            stickers.filter { it.javaClass in kinds }.forEach { sticker ->
                val values = FloatArray(9)
                sticker.matrix.getValues(values)
                val item = JsonObject()
                item.addProperty("kind", sticker.javaClass.simpleName)
                item.add("matrix", gson.toJsonTree(values))
                item.add("sticker", gson.toJsonTree(sticker))
                array.add(item)
            }
            return array.toString()
        }

        @JvmStatic
        fun parseStickerList(json: String?): List<StickerItem> {
            if (json.isNullOrEmpty()) return emptyList()
            return JsonParser().parse(json).asJsonArray.mapNotNull { element ->
                val item = element.asJsonObject
                val kind = kinds.firstOrNull { it.simpleName == item.get("kind").asString } ?: return@mapNotNull null
                val sticker = gson.fromJson(item.get("sticker"), kind)
                sticker.matrix.setValues(gson.fromJson(item.get("matrix"), FloatArray::class.java))
                // The text paints are not stored; setting the lines again sets them up.
                when (sticker) {
                    is TitleSticker -> sticker.borderText.setStickerOptions(sticker.borderText.stickerOptions)
                    is CompoundCaptionSticker -> sticker.multiBorderText.setStickerOptions(ArrayList(sticker.multiBorderText.multiTextOptions))
                }
                sticker
            }
        }
    }
}
