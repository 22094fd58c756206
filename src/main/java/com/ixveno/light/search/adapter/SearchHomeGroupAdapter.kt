/*
 * Binds group cards for search results and shows at most six rows. Each item's groupInfo.type
 * picks a label string, a card background and one description renderer: type 1 shows the plain
 * group description, type 2 shows the daily study goal and clock-in window, and type 3 shows the
 * contract money pool with its timing. setGroupInfo then fills in the avatar, name, label and up
 * to four member avatars. A bind that carries a non-empty payload only re-renders the type-3
 * contract text and leaves images and member rows alone. mFormat is shared by every contract date
 * parse.
 */
package com.ixveno.light.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.bean.group.ContractGroupBO
import com.ixveno.lightlibrary.bean.group.GroupDataBO
import com.ixveno.lightlibrary.bean.group.GroupInfoBO
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.OssImageUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import java.text.SimpleDateFormat
import java.util.Locale

class SearchHomeGroupAdapter : BaseAdapter<GroupDataBO, BaseViewHolder>(R.layout.item_search_home_group) {

    /**
     * Parses contract startDate and endDate strings written as one run of digits, year first, down
     * to seconds. It is created lazily on the first contract bind.
     */
    private val mFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    }

    private fun setDiscussDesc(helper: BaseViewHolder, groupInfo: GroupInfoBO) {
        val desc = groupInfo.groupDesc
        if (TextUtils.isEmpty(desc)) {
            // Hides the whole description block when the text is null or empty, so a recycled view
            // cannot keep showing the text of an earlier item.
            helper.setGone(R.id.group_desc, true)
        } else {
            helper.setGone(R.id.group_desc, false).setText(R.id.tv_group_desc, desc)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GroupDataBO) {
        val groupInfo = item!!.groupInfo
        val typeName: Int
        val bgRes: Int
        // Any type other than 1, 2 or 3 gets 0 for both values. setBackgroundResource(0) then
        // clears the background, and setGroupInfo shows an empty label.
        when (groupInfo.type) {
            1 -> {
                typeName = R.string.team_common2
                bgRes = R.drawable.search_group_discuss_bg
                setDiscussDesc(helper, groupInfo)
            }
            2 -> {
                typeName = R.string.team_clock
                bgRes = R.drawable.search_group_clockin_bg
                setClockInDesc(helper, groupInfo)
            }
            3 -> {
                typeName = R.string.team_contract
                bgRes = R.drawable.search_group_contract_bg
                val contractGroup = item.contractGroup
                setContractDesc(helper, contractGroup)
            }
            else -> {
                typeName = 0
                bgRes = 0
            }
        }
        // Runs on every bind because views are recycled and the previous item's background would
        // otherwise stay.
        helper.itemView.setBackgroundResource(bgRes)
        setGroupInfo(helper, groupInfo, typeName)
    }

    override fun getItemCount(): Int {
        // Caps the row count at six whatever the base adapter reports; for example, ten groups
        // show six rows.
        return Math.min(super.getItemCount(), 6)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Adapter positions include header rows, so the header count is subtracted to index
            // into data.
            val groupDataBO = data[position - headerLayoutCount]
            val groupInfo = groupDataBO.groupInfo
            // Only contract groups have time-dependent text, so a payload bind does nothing for
            // any other type.
            if (groupInfo.type == 3) {
                setContractDesc(holder, groupDataBO.contractGroup)
            }
        }
    }

    /**
     * Turns a millisecond span into HH:mm:ss without wrapping hours at 24; for example, 90061000
     * ms gives s=90061, hh=25, mm=1, ss=1, so "25:01:01".
     */
    private fun getContractStartTime(time: Long): String {
        val s = time / 1000
        val hh = String.format("%02d", s.div(60 * 60))//小时
        val mm = String.format("%02d", s.rem(60 * 60).div(60))//分钟
        val ss = String.format("%02d", s.rem(60 * 60).rem(60))//秒

        return "$hh:$mm:$ss"
    }

    private fun setGroupInfo(helper: BaseViewHolder, groupInfo: GroupInfoBO, typeName: Int) {
        var avatar = groupInfo.avatarFile
        if (!OssImageUtils.isOssImageUrl(groupInfo.avatarFile)) {
            avatar = groupInfo.avatarFile + OssImageUtils.getSimpleResizeStyle(100, 100)
        }
        ImageLoadUtils.loadImageView(context, avatar, helper.getView<ImageView>(R.id.riv_group))

        helper.setText(R.id.tv_group_name, groupInfo.name)
                .setText(R.id.tv_group_type, if (typeName != 0) context.getString(typeName) else "")

        val imgViews = listOf(helper.getView<ImageView>(R.id.iv_member1),
                helper.getView<ImageView>(R.id.iv_member2), helper.getView<ImageView>(R.id.iv_member3),
                helper.getView<ImageView>(R.id.iv_member4))

        // Below four studying members the card shows the total member count and avatars from
        // memberList. Otherwise it shows the studying banner and takes avatars from
        // studyMemberList.
        if (groupInfo.studyMemberCount < 4) {
            helper.setGone(R.id.group_study, true)
                    .setGone(R.id.tv_member_count, false)
                    .setText(R.id.tv_member_count, groupInfo.memberCount.toString() + "成员")
            val memberList = groupInfo.memberList
            // There are exactly four slots: members beyond the fourth are not shown, and unused
            // slots are set to GONE so a recycled view shows no stale avatar.
            imgViews.forEachIndexed { index, imageView ->
                if (index < memberList.size) {
                    imageView.visibility = View.VISIBLE
                    val avatarUrl = memberList[index].userInfo.avatar + OssImageUtils.getSmallUserAvatarResizeStyle()
                    ImageLoadUtils.loadCircleAvatarImageView(context, avatarUrl, imageView)
                } else {
                    imageView.visibility = View.GONE
                }
            }
        } else {
            helper.setGone(R.id.group_study, false)
                    .setGone(R.id.tv_member_count, true)
                    .setText(R.id.tv_study_count, groupInfo.studyMemberCount.toString() + "人正在学习")

            val memberList = groupInfo.studyMemberList
            imgViews.forEachIndexed { index, imageView ->
                if (index < memberList.size) {
                    imageView.visibility = View.VISIBLE
                    // Each studyMemberList entry is cast to String and used directly as the avatar
                    // URL.
                    val avatarUrl = memberList[index] as String + OssImageUtils.getSmallUserAvatarResizeStyle()
                    ImageLoadUtils.loadCircleAvatarImageView(context, avatarUrl, imageView)
                } else {
                    imageView.visibility = View.GONE
                }
            }

        }
    }


    private fun setClockInDesc(helper: BaseViewHolder, groupInfo: GroupInfoBO?) {
        var timeStr: String = ""
        var minDuration: String = ""
        // The duration desc is parsed with toLong, which throws NumberFormatException if the text
        // is not numeric.
        val duration = groupInfo?.newGoal?.leastLearningDuration?.desc
        if (duration != null) {
            minDuration = String.format("每天至少学习%s小时", DateTimeUtils.getHours(duration.toLong()))
        }
        val before: String? = groupInfo?.newGoal?.earlyClockInTime?.desc
        val after: String? = groupInfo?.newGoal?.lateClockInTime?.desc
        // Joins the early and late clock-in texts with two spaces when both exist; otherwise it
        // uses whichever one is present, or "".
        timeStr = when {
            !TextUtils.isEmpty(before) && !TextUtils.isEmpty(after) -> before + "  " + after
            !TextUtils.isEmpty(before) -> before!!
            !TextUtils.isEmpty(after) -> after!!
            else -> ""
        }

        // Builds the final text: the duration line alone, the times alone, or the duration and
        // times separated by a newline.
        minDuration = when {
            TextUtils.isEmpty(minDuration) -> timeStr
            TextUtils.isEmpty(timeStr) -> minDuration
            else -> minDuration + "\n" + timeStr
        }

        helper.setGone(R.id.group_desc, false)
        // Times shorter than 10 characters are shown unstyled. Longer ones are drawn at 10dp (the
        // true argument means dip) so the line fits. When there is no duration line, indexOf
        // returns 0 because the text is the times alone.
        if (timeStr.length < 10) {
            helper.setText(R.id.tv_group_desc, minDuration)
        } else {
            // Shrink the clock-in time part shown below the duration line
            val index = minDuration.indexOf(timeStr)

            val mSpannableString = SpannableString(minDuration)
            val mRelativeSize = AbsoluteSizeSpan(10, true)
            mSpannableString.setSpan(mRelativeSize,
                    index,
                    index + timeStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            helper.setText(R.id.tv_group_desc, mSpannableString)
        }
    }

    private fun setContractDesc(helper: BaseViewHolder, groupInfo: ContractGroupBO) {
        var start: Long = 0
        var end: Long = 0
        // If parsing throws, for example on a null or malformed date, start and end stay 0.
        // curTime > end then holds, so the card renders as ended.
        try {
            start = mFormat.parse(groupInfo.startDate).time
            end = mFormat.parse(groupInfo.endDate).time
        } catch (e: Exception) {

        }

        helper.setGone(R.id.group_desc, false)
        val curTime = System.currentTimeMillis()
        // Picks one of three states by comparing now with the window: ended, running (shows days
        // since start), or not yet started (shows an HH:mm:ss countdown).
        if (curTime > end) {
            // Amounts are in cents. Dividing by the remaining members gives the average payout,
            // for example 10000 shared by 3 gives 33.3元. When remainMemberCount is not positive,
            // leftMemberCount is used as the divisor instead.
            val money = if (groupInfo.remainMemberCount > 0) {
                (groupInfo.totalAmount.toFloat() / groupInfo.remainMemberCount) / 100
            } else {
                (groupInfo.totalAmount.toFloat() / groupInfo.leftMemberCount) / 100
            }
            val text = String.format("平均获得%.1f元", money)
            val str = "$text\n已结束"
            val spannableString = SpannableString(str)
            // Grays only the newline and "已结束", which start right after the payout text.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)), text.length, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            helper.setText(R.id.tv_group_desc, spannableString)
        } else if (curTime > start) {
            val timeStr = getContractStartDays(curTime - start)
            helper.setText(R.id.tv_group_desc, getContractDesc(groupInfo.totalAmount, "已经开始", timeStr))
        } else {
            val timeStr = getContractStartTime(start - curTime)
            helper.setText(R.id.tv_group_desc, getContractDesc(groupInfo.totalAmount, "距开始", timeStr))
        }
    }

    /**
     * Rounds up to whole days using whole hours: 25h gives 1+1=2天, exactly 24h gives 1天, and under
     * one hour gives 0天.
     */
    private fun getContractStartDays(time: Long): String {
        val hour = time / 1000 / 60 / 60
        val day = hour / 24 + if (hour % 24 != 0L) 1 else 0
        return day.toString() + "天"
    }

    private fun getContractDesc(totalMoney: Int, stateStr: String, timeStr: String): SpannableString {
        // Integer division drops the cents, so 12345 shows as ¥123.
        val mMoney = "¥" + totalMoney / 100
        val str = "一起瓜分 $mMoney\n$stateStr $timeStr"

        val index = str.indexOf(stateStr)
        val length = stateStr.length
        val spannableString = SpannableString(str)
        // Grays the first four characters, the "一起瓜分" prefix, and then the state word, found by
        // its first occurrence in the string.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_999999)), index, index + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }


}
