/*
 * Defines a chartlet bean preset to the image-and-text sticker type with a fixed background color,
 * and builds one asynchronously by loading its bitmap through Glide before passing the bean to a
 * callback.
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

open class StickerBean : ChartletBean() {
    init {
        type= StickerType.IMAGE_AND_TEXT
        backColor=Color.parseColor("#8f474d")
    }

    companion object {
        /**
         * Loads the bitmap at [path] on the IO dispatcher and hands the bean to [u] on the main thread.
         */
        @JvmStatic
        fun create(context: Context, path: String, u: (StickerBean) -> Unit) {
            val stickerBean = StickerBean()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The call to get() blocks this IO thread until Glide finishes, and a failed
                    // load falls back to the sticker text icon drawable.
                    stickerBean.bitmap = Glide.with(context).asBitmap().apply(RequestOptions.skipMemoryCacheOf(false))
                        .load(path).error(R.drawable.sticker_text_icon)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // An Exception here leaves bitmap unassigned, but the callback below still
                    // runs, so the caller still receives the bean.
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    u(stickerBean)
                }
            }
        }

    }

}
