/*
 * Shows comment-and-forward notices or like notices, chosen by the "pageType" extra. That value
 * drives the title, tag, request kind and which unread channel is cleared. Pages are fetched from
 * NoticeRepository by tail id, and results go to a NoticeLikeCallback. New notices sit in a header
 * view above the main list. The callback can use removeHeaderView, dismissRefresh and markUnRead,
 * and mTailId is public for paging.
 */
package com.ixveno.light.activity.todo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.notice.NoticeAdapter
import com.ixveno.light.api.NoticeRepository
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.db.entity.IMChannel
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

/**
 * 评论和转发 (pageType 0) or 收到的赞 (pageType 1): the notices page by page (by tail id), with the
 * new ones in a header list.
 */
class NoticeActivity : BaseActivity() {
    /**
     * Any value other than 1 behaves as 0.
     */
    private var pageType = 0
    /**
     * 0 requests the first page; the field is public, so it can be updated from outside this
     * class.
     */
    var mTailId = 0L
    val mAdapter: NoticeAdapter by lazy(NoticeAdapterFactory(this))
    val mHeadAdapter: NoticeAdapter by lazy(NewNoticeAdapterFactory.INSTANCE)
    /**
     * Inflated lazily with no parent; only the layout manager of the inner list is set here.
     */
    val mHeadView: View by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.notice_head_view, null)
        view.findViewById<RecyclerView>(R.id.rv_new_notice).layoutManager = LinearLayoutManager(this)
        view
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        pageType = intent.getIntExtra("pageType", 0)
        // pageType 1 gives "收到的赞"; every other value gives "评论和转发".
        findViewById<TextView>(R.id.tv_title).text = if (pageType == 1) "收到的赞" else "评论和转发"
        findViewById<View>(R.id.iv_back).setOnClickListener(NoticeBackClickListener(this))
        findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(NoticeRefreshListener(this))
        val list = findViewById<RecyclerView>(R.id.rv_notice)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        // The new notices stay shown above the empty view while the older list is empty.
        mAdapter.headerWithEmptyEnable = true
        // The header is added after headerWithEmptyEnable is set, so it shows even when the list
        // is empty.
        mAdapter.addHeaderView(mHeadView)
        loadNotices()
    }

    /** Loads the page after mTailId; tail id 0 is the first page. */
    fun loadNotices() {
        // The request kind is the reverse of pageType: pageType 1 asks for kind 0, and pageType 0
        // asks for kind 1.
        NoticeRepository.obtain().getNotice(if (pageType == 1) 0 else 1, mTailId, NoticeLikeCallback(this))
    }

    fun removeHeaderView() {
        // Removes the same lazily created view that onCreate added.
        mAdapter.removeHeaderView(mHeadView)
    }

    fun dismissRefresh() {
        dismissLoading()
        // Also stops the pull-to-refresh spinner, not only the loading indicator.
        findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    /** The first page is shown: the channel counts as read. */
    fun markUnRead() {
        // pageType 1 clears TYPE_LIKE; any other value clears TYPE_COMMENT_SHARE.
        IMChannelHelper.updateUnRead(if (pageType == 1) IMChannel.TYPE_LIKE else IMChannel.TYPE_COMMENT_SHARE, 0)
    }

    override fun getTag(): String = if (pageType == 1) "点赞消息页" else "评论和转发消息页"

    companion object {
        @JvmStatic
        fun launchReplyForward(context: Context) {
            // pageType 0 opens the comment-and-forward page.
            context.startActivity(Intent(context, NoticeActivity::class.java).putExtra("pageType", 0))
        }

        @JvmStatic
        fun launchLike(context: Context) {
            // pageType 1 opens the likes page.
            context.startActivity(Intent(context, NoticeActivity::class.java).putExtra("pageType", 1))
        }
    }
}
