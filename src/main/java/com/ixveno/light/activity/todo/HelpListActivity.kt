/*
 * Lists the helper's notices page by page through HelpCall. The page counter starts at 1 and
 * advances only after a page that is not empty; an empty page ends loading more. Opening the page
 * sets the helper channel's unread count to 0. Each resume asks HelpCall whether the reply is
 * read, passing a HelpBubbleVisibilityAction.
 */
package com.ixveno.light.activity.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.HelpNoticeAdapter
import com.ixveno.light.api.HelpCall
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel

/**
 * 小助手: the helper's notices, page by page; the feedback entry shows a bubble while customer
 * service has an unread reply.
 */
class HelpListActivity : BaseActivity() {
    /**
     * Created on first use, which is when onCreate sets it on the list.
     */
    val mAdapter: HelpNoticeAdapter by lazy(HelpNoticeAdapterFactory(this))
    /**
     * The page that the next loadData call requests.
     */
    private var page = 1

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_list)
        val clickListener = HelpListClickListener(this)
        findViewById<View>(R.id.iv_back).setOnClickListener(clickListener)
        findViewById<View>(R.id.tv_guide).setOnClickListener(clickListener)
        findViewById<View>(R.id.tv_help_feedback).setOnClickListener(clickListener)
        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        // The unread count is reset once, on creation.
        IMChannelHelper.updateUnRead(IMChannel.TYPE_HELP, 0)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        HelpCall.Companion.instance.getReplyIsRead(HelpBubbleVisibilityAction(this))
    }

    fun initAdapter(): HelpNoticeAdapter {
        val adapter = HelpNoticeAdapter()
        adapter.setOnItemClickListener(HelpNoticeItemClickListener(adapter, this))
        adapter.setOnLoadMoreListener(HelpListLoadMoreListener(this))
        adapter.setOnRefreshListener(HelpListReloadAction(this))
        return adapter
    }

    /** Loads the next page; the first call loads page 1. */
    fun loadData() {
        HelpCall.Companion.instance.getNoticeList(this, page, { bean ->
            val list = bean.list ?: arrayListOf()
            // Page 1 replaces the data and later pages append. For example, if page 1 has 10
            // items, page becomes 2; if page 2 is then empty, loadMoreEnd is called and page stays
            // 2.
            if (page == 1) mAdapter.setNewData(list) else mAdapter.addData(list)
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                // The counter moves only here, so a failed request, which goes to
                // HelpListLoadMoreFailAction, leaves page unchanged.
                page++
                mAdapter.loadMoreComplete()
            }
        }, HelpListLoadMoreFailAction(this))
    }

    override fun getTag(): String = "小助手消息页"

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, HelpListActivity::class.java))
        }
    }
}
