/*
 * Bottom-sheet dialog that lists a live session's audience. The init block inflates the layout,
 * wires the close button and builds the RecyclerView with its adapter. setNoticeId has to be
 * called before show, because show requests the list for mLiveId. The result goes to
 * AudienceUpdateCallback, which holds this dialog.
 */
package com.ixveno.light.live.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.live.adapter.LiveUserAdapter
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.lightlibrary.util.SystemUtils

/**
 * 观众列表
 */
class LiveUserListDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Stays empty until setNoticeId sets it, and an empty id is what gets requested if show runs
     * first.
     */
    var mLiveId: String = ""

    @JvmField
    var userAdapter: LiveUserAdapter? = null

    init {
        setupDialogView()
    }

    /**
     * Returns the dialog so it can be chained into show().
     */
    fun setNoticeId(liveId: String): LiveUserListDialog {
        this.mLiveId = liveId
        return this
    }

    override fun show() {
        // The list reloads on every show. With no network the load is skipped silently and the
        // adapter keeps whatever it showed before.
        loadAudienceList()
        super.show()
    }

    private fun loadAudienceList() {
        if (!SystemUtils.isNetworkAvailable()) {
            return
        }
        LiveRepository.getAudienceList(mLiveId, AudienceUpdateCallback(this))
    }

    private fun setupRecyclerView() {
        val mRecyclerView = findViewById<RecyclerView>(ViewIds.rv_user_list_like)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        userAdapter = LiveUserAdapter().apply {
            addChildClickViewIds(R.id.root_view)
            // Inside apply, this is the adapter, so the listener receives both the adapter and the
            // dialog.
            setOnItemChildClickListener(LiveUserItemClickListener(this, this@LiveUserListDialog))
        }

        findViewById<RecyclerView>(ViewIds.rv_user_list_like).adapter = userAdapter
    }

    private fun setupDialogView() {
        val view = View.inflate(context, R.layout.dialog_live_user_list, null)
        setContentView(view)

        //修改背景转灰色其他区域
        this.window?.setDimAmount(0.3f)
        (view.parent as ViewGroup).setBackgroundResource(R.drawable.rectangle_8dp_top_bg_white)

        view.findViewById<ImageView>(ViewIds.iv_close_like).setOnClickListener(DismissClickListener(this))

        setupRecyclerView()

    }
}
