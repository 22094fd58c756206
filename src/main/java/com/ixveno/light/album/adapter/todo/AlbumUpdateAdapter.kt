/*
 * Fills each album row with its cover, type, title and a two-color update line. The update line is
 * built from the album's weekly update count and the number of episodes still due this week.
 */
package com.ixveno.light.album.adapter.todo

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.album.bean.AlbumBO
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

class AlbumUpdateAdapter : BaseAdapter<AlbumBO, BaseViewHolder>(R.layout.item_album_update) {

    override fun convert(helper: BaseViewHolder, item: AlbumBO) {
        ImageLoadUtils.loadImageView(context, item.coverUrl, helper.getView<ImageView>(R.id.iv_icon))

        helper.setText(R.id.tv_type, item.typeStr)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_update_info, getUpdateStr(item.updateFrequency.toInt(), item.need_update.toInt()))
    }

    /**
     * For allNum 3 and needNum 2 this builds "每周3更·本周还需更新2期". The first 4 characters, "每周3更", are
     * grey. The "2" is teal: lastIndexOf finds it at the end, because the text always ends with
     * now followed by "期", even when the same digits appear earlier.
     */
    private fun getUpdateStr(allNum: Int, needNum: Int): SpannableString {
        val end = "每周" + allNum.toString() + "更"
        val now = needNum.toString()
        val str = end + "·本周还需更新" + now + "期"
        val spannableString = SpannableString(str)

        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_999999)), 0, end.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val index = str.lastIndexOf(now)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_5AC3BE)), index, index + now.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }
}
