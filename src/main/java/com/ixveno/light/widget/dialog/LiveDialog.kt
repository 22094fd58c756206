/*
 * mType, set before showing, chooses the title and the first request in onCreateDialog. Free lives
 * are fetched with a single call, paid lives by mPage, and study rooms by tailID. The adapter's
 * load-more listener and each response callback receive this dialog, and its public fields hold
 * the paging state they work with.
 */
package com.ixveno.light.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.dialog.DialogLiveAdapter
import com.ixveno.light.api.DialogOngoingCall
import com.ixveno.lightlibrary.base.BaseDialog
import com.ixveno.lightlibrary.util.ScreenUtils

/**
 * Bottom list of what is going on now: free lives, paid lives or study rooms (mType). Paid lives
 * and study rooms load page by page as the list is scrolled.
 */
class LiveDialog(context: Context) : BaseDialog(context, true, null) {

    var mType = LIVE
    /**
     * Only shown in the title. For example, type PAY_LIVE with count 3 gives 正在进行的付费Live(3).
     */
    private var mCount = 0
    /**
     * Sent as it stands by loadMorePayLive; nothing in this class changes it.
     */
    var mPage = 1
    /**
     * Cursor sent for study rooms, starting at 0; mPage plays that part for paid lives.
     */
    var tailID = 0L
    var mDialogLiveAdapter: DialogLiveAdapter? = null

    fun setType(type: Int): LiveDialog {
        mType = type
        return this
    }

    fun setCount(count: Int): LiveDialog {
        mCount = count
        return this
    }

    override fun getLayoutResId() = R.layout.dialog_ongoing_live

    override fun getWidth() = -1

    /**
     * Two thirds of the screen height, so 1920 gives 1280.
     */
    override fun getHeight() = ScreenUtils.getHeight(context) * 2 / 3

    override fun onCreateDialog(mRootView: View) {
        val title = when (mType) {
            PAY_LIVE -> "正在进行的付费Live"
            STUDY_ROOM -> "正在学习的自习室"
            else -> "正在进行的免费Live"
        }
        mRootView.findViewById<TextView>(R.id.tv_title_live_dialog).text = "$title($mCount)"
        mRootView.findViewById<View>(R.id.iv_close_live_dialog).setOnClickListener(LiveDialogDismissListener(this))
        val adapter = DialogLiveAdapter()
        adapter.setOnItemClickListener(LiveDialogItemClickListener(this))
        // Load-more is enabled for every type, free lives included.
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(LiveDialogLoadMoreListener(this))
        mDialogLiveAdapter = adapter
        val list = mRootView.findViewById<RecyclerView>(R.id.rv_live_dialog)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Any value other than PAY_LIVE or STUDY_ROOM is treated as free lives.
        when (mType) {
            PAY_LIVE -> loadMorePayLive()
            STUDY_ROOM -> loadMoreStudyRoom()
            else -> DialogOngoingCall.obtain().getOngoingLive(DialogOngoingLiveCallback(this))
        }
    }

    fun loadMorePayLive() {
        DialogOngoingCall.obtain().getOngoingPayLive(mPage, DialogOngoingPayLiveCallback(this))
    }

    fun loadMoreStudyRoom() {
        DialogOngoingCall.obtain().getOngoingStudyRoom(tailID, DialogOngoingStudyRoomCallback(this))
    }

    companion object {
        val LIVE = 0
        val PAY_LIVE = 1
        val STUDY_ROOM = 2
    }
}
