/*
 * Binds each sponsor-history item to one row of the list layout, filling its start time, title,
 * cover image, scale and cost views from the item's fields.
 */
package com.ixveno.light.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.bean.SponsorHistoryBean
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.util.OssImageUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

class SponsorHistoryAdapter :
    BaseAdapter<SponsorHistoryBean.SponsorHistoryBO, BaseViewHolder>(R.layout.item_sponsor_history) {
    /**
     * 格式化时间：去掉末尾两位并追加“ 赞助”
     */
    private fun formatTime(time: String?): String {
        val time = time?.replace("-", ":")
        // A null time, or one shorter than two characters, gives an empty string instead of
        // throwing on substring.
        return if (time != null && time.length >= 2) {
            time.substring(0, time.length - 2) + " 赞助"
        } else ""
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, bo: SponsorHistoryBean.SponsorHistoryBO) {
        helper.getView<TextView>(R.id.tv_start_time).text = formatTime(bo?.start_time)
        helper.getView<TextView>(R.id.tv_title).text = bo?.name
        ImageLoadUtils.loadImageView(
            context,
            OssImageUtils.getWebp(bo?.cover?.url),
            helper.getView<ImageView>(R.id.iv_cover)
        )
        // Any null along the bo?. chains reaches the string template as null and is shown as the
        // text "null".
        helper.getView<TextView>(R.id.tv_scale).text =
            "规模：${bo?.seat_count}座·${bo?.select_duration?.div(3600)}小时"
        // Dividing by 100.0f gives a float, so a price of 250 is shown as 2.5T币.
        helper.getView<TextView>(R.id.tv_cost).text = "${bo?.price?.div(100.0f)}T币"
        when (bo?.status) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
        }
    }
}
