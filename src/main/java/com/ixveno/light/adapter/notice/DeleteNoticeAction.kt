/*
 * Callable delete action: shows loading, finds the listener's notice in its adapter and asks the
 * adapter to delete it by id and position.
 */
package com.ixveno.light.adapter.notice

import com.ixveno.lightlibrary.base.BaseActivity

class DeleteNoticeAction(private val listener: NoticeMoreClickListener) : () -> Unit {
    override fun invoke() {
        deleteNotice()
    }

    fun deleteNotice() {
        (listener.adapter.context as BaseActivity).showLoading()
        val noticeIndex = listener.adapter.getItemPosition(listener.content)
        // A position of -1 means the notice is no longer in the list, so no delete is requested.
        if (noticeIndex != -1) {
            listener.adapter.delNotice(listener.content.id, noticeIndex)
        }
    }
}
