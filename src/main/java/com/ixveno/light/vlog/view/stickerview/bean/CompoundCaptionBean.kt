/*
 * Builds an image-and-text sticker whose bitmap is loaded through Glide from a path, and delivers
 * the bean to a callback on the main thread. Unlike the resource-based caption factory, a failed
 * load still produces the bean, just without a bitmap.
 */
package com.ixveno.light.vlog.view.stickerview.bean

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixveno.light.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 复合文字贴纸 */
class CompoundCaptionBean : ChartletBean() {

    /**
     * Every instance starts as an image-and-text sticker with the same fixed background color,
     * before any bitmap is set.
     */
    init {
        type = ChartletBean.StickerType.IMAGE_AND_TEXT
        backColor = Color.parseColor("#788D6C")
    }


    companion object {

        @JvmStatic
        fun create(context: Context, path: String, u: (CompoundCaptionBean) -> Unit) {
            val compoundCaptionBean = CompoundCaptionBean()
            // Blocking Glide load on IO, with u run on Main. If get() throws, the bean keeps no
            // bitmap and u still runs.
            GlobalScope.launch(Dispatchers.IO) {
                compoundCaptionBean.bitmap = try { Glide.with(context).asBitmap().apply(RequestOptions.skipMemoryCacheOf(false)).load(path).error(R.drawable.sticker_caption_icon).submit().get() } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    u.invoke(compoundCaptionBean)
                }
            }
        }

    }
}
