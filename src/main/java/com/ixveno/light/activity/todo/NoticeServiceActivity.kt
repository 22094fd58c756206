/*
 * Shows one of two notice streams, chosen by the pageType extra, in a list whose older pages are
 * fetched by pulling at its top. onCreate reads pageType first, because the title, the adapter,
 * the request and the tag all depend on it. It then wires the list and loads page mPage. loadData
 * hands the activity to NoticeServiceDataCallback, and updateView clears the unread count of the
 * channel that matches pageType. launchService and launchTrade are the entry points, and they send
 * 0 and 1.
 */
package com.ixveno.light.activity.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.notice.NoticeServiceAdapter
import com.ixveno.light.api.NoticeRepository
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel

/**
 * 服务通知 (pageType 0) or 交易通知 (pageType 1): newest at the bottom, older pages are fetched
 * when scrolling up.
 */
class NoticeServiceActivity : BaseActivity() {
    /**
     * 0 selects service notices and any other value selects trade notices. A missing extra falls
     * back to 0.
     */
    private var pageType = 0
    var mPage = 1
    /**
     * Assigned in onCreate before loadData runs, so anything that reaches it through the activity
     * after the first request finds it set.
     */
    lateinit var mAdapter: NoticeServiceAdapter

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_service)
        pageType = intent.getIntExtra("pageType", 0)
        findViewById<TextView>(R.id.tv_title).text = if (pageType == 0) "服务通知" else "交易通知"
        findViewById<View>(R.id.iv_back).setOnClickListener(NoticeServiceBackClickListener(this))
        val adapter = NoticeServiceAdapter(pageType)
        adapter.addChildClickViewIds(R.id.tv_go_start, R.id.tv_go_start2)
        adapter.setOnItemChildClickListener(NoticeServiceItemClickListener(adapter, this))
        // The up-fetch module is taken with a safe call. If the adapter has no such module,
        // scrolling to the top never asks for older pages.
        adapter.upFetchModule?.isUpFetchEnable = true
        adapter.upFetchModule?.setOnUpFetchListener(NoticeServiceUpFetchListener(this))
        adapter.setOnRefreshListener(NoticeServiceRefreshAction(this))
        mAdapter = adapter
        val list = findViewById<RecyclerView>(R.id.rv_service)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        loadData()
    }

    /** Loads page mPage; NoticeServiceDataCallback shows it and moves mPage on. */
    fun loadData() {
        NoticeRepository.obtain().getServiceNotice(pageType, mPage, NoticeServiceDataCallback(this))
    }

    /** The first page is shown: the channel counts as read. */
    fun updateView() {
        IMChannelHelper.updateUnRead(
            if (pageType == 0) IMChannel.TYPE_NOTIFICATION_SERVICE else IMChannel.TYPE_NOTIFICATION_PAY, 0)
    }

    override fun getTag(): String = if (pageType == 0) "服务通知页" else "交易通知页"

    companion object {
        @JvmStatic
        fun launchService(context: Context) {
            // The key must match the one read in onCreate. Only 0 and 1 are ever sent, from these
            // two launchers.
            context.startActivity(Intent(context, NoticeServiceActivity::class.java).putExtra("pageType", 0))
        }

        @JvmStatic
        fun launchTrade(context: Context) {
            context.startActivity(Intent(context, NoticeServiceActivity::class.java).putExtra("pageType", 1))
        }
    }
}
