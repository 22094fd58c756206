/*
 * Shows a paged list of paid-live notices and keeps a public page cursor, mPage, that loadData
 * reads and moves forward. onCreate wires the header buttons and the list, sets the live channel's
 * unread count to zero, and then loads the first page. Each onResume asks again whether a course
 * is overdue, through OverdueCourseCallback. In loadData's observer, page 1 replaces the list and
 * later pages are appended, and mPage only moves forward when the server says more pages follow.
 */
package com.ixveno.light.activity.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.notice.NoticePayLiveAdapter
import com.ixveno.light.api.NoticeRepository
import com.ixveno.light.api.PayLiveRequest
import com.ixveno.light.bean.notice.PayLiveBean
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel
import com.ixveno.lightlibrary.http.BaseObserver

/**
 * 付费Live消息: notices about my paid lives, page by page, with the entries to my lives and my
 * schedule (marked while a course is overdue).
 */
class NoticePayLiveActivity : BaseActivity() {
    private val mAdapter = NoticePayLiveAdapter()
    /**
     * The next page to request, starting at 1. For example, after a page 1 that is not the last it
     * becomes 2. After the last page it stays on that page.
     */
    var mPage = 1

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_pay_live)
        findViewById<View>(R.id.iv_back).setOnClickListener(NoticePayLiveBackClickListener(this))
        findViewById<View>(R.id.tv_my_live).setOnClickListener(NoticePayLiveMineClickListener(this))
        findViewById<View>(R.id.tv_arrangement).setOnClickListener(NoticePayLiveScheduleClickListener(this))
        val list = findViewById<RecyclerView>(R.id.rv_pay_live)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.tv_go_start)
        mAdapter.setOnItemChildClickListener(NoticePayLiveItemClickListener(mAdapter, this))
        mAdapter.setOnLoadMoreListener(NoticePayLiveLoadMoreListener(this))
        mAdapter.setOnRefreshListener(NoticePayLiveRefreshAction(this))
        // Opening the page counts every live notice as read, so the live channel's unread count is
        // set to zero before any data arrives.
        IMChannelHelper.updateUnRead(IMChannel.TYPE_LIVE, 0)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, not only at creation, so the overdue state is checked
        // again after the user comes back from other screens.
        PayLiveRequest.obtain().getHasOverdueCourse(OverdueCourseCallback(this))
    }

    /** Loads page mPage: page 1 replaces the list. */
    fun loadData() {
        NoticeRepository.obtain().getPayLiveNotice(mPage, object : BaseObserver<PayLiveBean>() {
            override fun onSuccess(bean: PayLiveBean) {
                // A null list from the server counts as empty, so on page 1 setNewData still
                // clears the old rows.
                val list = bean.list ?: arrayListOf()
                if (mPage == 1) mAdapter.setNewData(list) else mAdapter.addData(list)
                if (bean.isIs_end) {
                    mAdapter.loadMoreEnd()
                } else {
                    // The cursor only moves past a page that is not the last. Once the end is
                    // reached, the adapter shows its end state and mPage keeps naming the final
                    // page.
                    mPage++
                    mAdapter.loadMoreComplete()
                }
            }

            override fun onError(code: Int, msg: String) {
                super.onError(code, msg)
                // A failed request leaves mPage unchanged, so the next load-more asks for the same
                // page again.
                mAdapter.loadMoreFail()
            }
        })
    }

    override fun getTag(): String = "付费Live消息页"

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NoticePayLiveActivity::class.java))
        }
    }
}
