/*
 * Shows a bottom sheet that lists the users who liked a notice. Construction inflates the layout,
 * styles the sheet, and wires the close button and the list adapter. Each call to show requests
 * the list for the current noticeId, so setNoticeId must be called first. Results go to a callback
 * that holds this dialog, and item clicks go to a listener that holds both the adapter and the
 * dialog.
 */
package com.ixveno.light.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixveno.light.R
import com.ixveno.light.adapter.notice.LikeUserAdapter
import com.ixveno.light.api.NoticeRepository
import com.ixveno.lightlibrary.util.SystemUtils
import kotlinx.android.synthetic.main.dialog_like_user_list.*
import kotlinx.android.synthetic.main.dialog_like_user_list.view.*

class LikeUserListDialog(context: Context) : BottomSheetDialog(context) {
    // Stays 0 until setNoticeId is called, and show would then request with 0.
    var noticeId: Long = 0
        private set // set through setNoticeId, which returns the dialog
    var mUserAdapter: LikeUserAdapter? = null
    var typeStr: String = ""

    init {
        initView()
    }

    override fun show() {
        // The request is sent before the sheet appears, and it is sent again on every later show.
        getData()
        super.show()
    }

    private fun getData() {
        // Without a network no request is made, but the sheet still opens showing whatever the
        // adapter already holds.
        if (!SystemUtils.isNetworkAvailable()) {
            return
        }
        NoticeRepository.obtain()
            .getLikeUserList(noticeId, LikeUserCountSuccessCallback(this))
    }

    private fun initRv() {
        rv_user_list_like.layoutManager = LinearLayoutManager(context)
        mUserAdapter = LikeUserAdapter().apply {
            addChildClickViewIds(R.id.root_view)
            setOnItemChildClickListener(LikeUserItemClickListener(this,
                this@LikeUserListDialog))
        }
        rv_user_list_like.adapter = mUserAdapter
    }

    private fun initView() {
        val popView = View.inflate(context, R.layout.dialog_like_user_list, null)
        setContentView(popView)
        window?.setDimAmount(0.3f)
        (popView.parent as ViewGroup).setBackgroundResource(R.drawable.rectangle_8dp_top_bg_white)
        popView.iv_close_like.setOnClickListener(LikeUserDismissClickListener(this))
        initRv()
    }

    fun setNoticeId(id: Long): LikeUserListDialog {
        this.noticeId = id
        return this
    }

    fun setType(type: Int): LikeUserListDialog {
        // Types 1, 2 and 12 all get the image text, and any other value gives an empty string.
        typeStr = when (type) {
            1 -> context.getString(R.string.like_image)
            2 -> context.getString(R.string.like_image)
            3 -> context.getString(R.string.like_vlog)
            4 -> context.getString(R.string.like_reply)
            12 -> context.getString(R.string.like_image)
            else -> ""
        }
        return this
    }

}
