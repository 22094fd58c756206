/*
 * Toggles the like on a reply comment when its like view is tapped, guarded against double clicks.
 * The tapped view's tag carries the ReplyBO; when the network is up, it goes to DiaryActionHandler
 * in an Intent's extras. The local toggle does not depend on that network check: the adapter item
 * with the matching id flips its like state and count, plays the like or cancel animation, and
 * refreshes the count text.
 */
package com.ixveno.light.widget.reply

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ixveno.light.R
import com.ixveno.light.action.DiaryActionHandler
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.util.LotLikeAnimUtils
import com.ixveno.lightlibrary.util.SystemUtils

class ReplyItemLikeClickListener internal constructor(internal val fragment: ReplyCommentSvlogDialogFragment) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        // The tag must be a ReplyBO, or this cast throws.
        val replyBO = view.tag as ReplyBO
        if (SystemUtils.isNetworkAvailable()) {

            val schemeIntent = Intent()
            schemeIntent.putExtra("STUDY_DIARY_REPLY", replyBO)
            // extras is non-null here because an extra was just put into the Intent.
            DiaryActionHandler.getInstance(fragment.hostActivity).doReplyLikeClick(schemeIntent.extras!!)
        }

        for (i in 0 until fragment.mAdapter.data.size) {
            val iDiaryDetailCommentBean = fragment.mAdapter.getItem(i)
            if (iDiaryDetailCommentBean != null && iDiaryDetailCommentBean.id == replyBO.id) {
                iDiaryDetailCommentBean.isLike = !iDiaryDetailCommentBean.isLike
                // Example: isLike false with a count of 4 becomes true with 5, and a second tap
                // goes back to false with 4.
                iDiaryDetailCommentBean.likeCount = if (iDiaryDetailCommentBean.isLike)
                    iDiaryDetailCommentBean.likeCount + 1
                else
                    iDiaryDetailCommentBean.likeCount - 1

                val lotPic: String
                lotPic = if (iDiaryDetailCommentBean.isLike) {
                    "likeAnimation/small_like.json"
                } else {
                    "likeAnimation/small_like_cancel.json"
                }

                val diaryCommentLike = view.findViewById<View>(R.id.reply_like_img) as LottieAnimationView
                LotLikeAnimUtils.commonLike(diaryCommentLike, lotPic)
                // A count of zero hides the label, but its text is still set below.
                if (iDiaryDetailCommentBean.likeCount == 0) {
                    view.findViewById<View>(R.id.reply_like_count_tv).visibility = View.GONE
                } else {
                    view.findViewById<View>(R.id.reply_like_count_tv).visibility = View.VISIBLE
                }
                (view.findViewById<View>(R.id.reply_like_count_tv) as TextView).setText(iDiaryDetailCommentBean.likeCount.toString() + "")
                break
            }
        }

    }
}
