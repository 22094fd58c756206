/*
 * Builds a caption sticker whose bitmap is a drawable resource loaded through Glide, then hands
 * the bean to a callback on the main thread.
 */
package com.ixveno.light.vlog.view.stickerview.bean

import android.content.Context
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixveno.light.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 输入字幕贴纸 */
class CaptionBean : TextBean() {

    companion object {

        @JvmStatic
        fun create(
                context: Context, @DrawableRes id: Int, u: (CaptionBean) -> Unit
        ) {
            val captionBean = CaptionBean()
            GlobalScope.launch(Dispatchers.IO) {
                // get() blocks the IO thread until the load ends; if it throws, the coroutine
                // stops and u is never called.
                captionBean.bitmap = Glide.with(context).asBitmap().apply(RequestOptions.skipMemoryCacheOf(false)).load(id).error(R.drawable.sticker_caption_icon).submit().get()
                withContext(Dispatchers.Main) {
                    // Runs on Main, so u can touch views directly.
                    u.invoke(captionBean)
                }
            }
        }
    }
}
