/*
 * Opens the dialog's shared option sheet for the reply stored in the tapped view's tag. The sheet
 * is filled with the author's avatar, a nickname : content line, the option type from
 * getReplyType, and a ReplyOptionClickListener for that reply.
 */
package com.ixveno.light.widget.reply

import android.view.View
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.util.OssImageUtils

class ReplyMoreClickListener internal constructor(@JvmField internal val fragment: ReplyCommentSvlogDialogFragment) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        // Any exception, such as a tag that is not a ReplyBO or a null author, ends the click with
        // no sheet shown.
        try {
            val replyBO = view.tag as ReplyBO
            // The option dialog is created once per fragment and reused; an existing one is
            // dismissed before it is refilled.
            if (fragment.replyOptionDialog == null) {
                fragment.replyOptionDialog = DiaryReplyOptionDialog.create(fragment.hostActivity.supportFragmentManager)
                fragment.replyOptionDialog?.setReplyCanShare(false)
            } else {
                fragment.replyOptionDialog?.dismiss()
            }

            val clickListener = ReplyOptionClickListener(this, replyBO)
            // Safe calls skip the whole chain if the sheet is null.
            fragment.replyOptionDialog?.setAvatar(replyBO.author!!.avatar + OssImageUtils.getSmallUserAvatarResizeStyle())
                ?.setContent(replyBO.author!!.nickname + " : " + replyBO.content)
                ?.setType(fragment.getReplyType(replyBO))
                ?.setOnClickListener(clickListener)?.setReplyCanShare(true)?.show()
            return
        } catch (e: Exception) {
            return
        }

    }
}
