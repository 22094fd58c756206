/*
 * Shows a paged list of ongoing study rooms. onCreate builds the view model through a factory,
 * wires the list, refresh, back and sponsor listeners, starts a spinner with pull-to-refresh
 * disabled, and requests the first page. Results come back through setNewData or getDataFail as
 * OngoingStudyRoomView. Both stop the spinner and any running refresh, then re-enable
 * pull-to-refresh. isEnd, taken from each page, decides whether the adapter ends load-more or
 * completes it, and the header is inserted only on a refreshed page.
 */
package com.ixveno.light.studyroom.activity

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean
import com.ixveno.light.databinding.StudyRoomListActivityBinding
import com.ixveno.light.post.imageeditor.widget.itemdecorator.CommonPaddingItemDecoration
import com.ixveno.light.studyroom.adapter.StudyRoomAdapter
import com.ixveno.light.wallet.mvvm.ViewModelFactory
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout
import com.ixveno.lightlibrary.widget.YLoadingView

class StudyRoomListActivity : BaseActivity(), OngoingStudyRoomView {

    /**
     * These are lazy delegates built from factory objects. headerView is inflated on first use in
     * onCreate, after the content view exists, because its factory looks up the list's parent.
     */
    private val noDoubleClickListener by lazy(BackClickListenerFactory(this))
    private val headerView by lazy(StudyRoomListHeaderViewFactory(this))
    private val mAdapter by lazy { StudyRoomAdapter() }
    /**
     * Assigned in onCreate; reading it before that throws.
     */
    lateinit var model: StudyRoomListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<StudyRoomListActivityBinding>(
            this,
            R.layout.study_room_list_activity
        )

        model =
            ViewModelProviders.of(
                this,
                ViewModelFactory(
                    this,
                    StudyRoomListViewModel::class.java,
                    OngoingStudyRoomView::class.java
                )
            )
                .get(StudyRoomListViewModel::class.java)

        // Must run after setContentView, since it finds the list by id.
        setupRecyclerView()

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(noDoubleClickListener)
        findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).setOnRefreshListener(
            StudyRoomListRefreshListener(
                this
            )
        )
        headerView.findViewById<TextView>(R.id.tv_sponsor)
            .setOnClickListener(CreateStudyRoomClickListener(this))

        // The spinner runs and pull-to-refresh stays off until the first response reaches
        // setNewData or getDataFail.
        findViewById<YLoadingView>(ViewIds.loading_view).startRotate()
        findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).isEnabled = false

        // Requests the first page; the result arrives through setNewData or getDataFail.
        model.getRoomList(true)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rv_study_room_list).addItemDecoration(
            CommonPaddingItemDecoration(
                DensityUtils.dp2px(15F).toInt(),
                DensityUtils.dp2px(15F).toInt(),
                DensityUtils.dp2px(15F).toInt(),
                DensityUtils.dp2px(25F).toInt(),
                0,
                DensityUtils.dp2px(12F).toInt(),
                1,
                0
            )
        )
        findViewById<RecyclerView>(ViewIds.rv_study_room_list).adapter = mAdapter
        mAdapter.apply {
            setEnableLoadMore(true)
            (ScreenUtils.getHeight(this@StudyRoomListActivity) - ScreenUtils.dp2px(300F)).toFloat()
                .apply {
                    setStatusView(
                        com.ixveno.light.R.string.str_adapter_status_empty,
                        0,
                        0,
                        0,
                        this,
                        0
                    )
                }
            // loadMoreModule is nullable; if it is null, no load-more listener is attached.
            loadMoreModule?.setOnLoadMoreListener(StudyRoomLoadMoreListener(this@StudyRoomListActivity))
            setOnRefreshListener(StudyRoomListAutoRefreshAction(this@StudyRoomListActivity))
            setOnItemClickListener(StudyRoomItemClickListener(this@StudyRoomListActivity))
        }
    }

    /**
     * Called for each page: a refresh replaces the list, and any other page is appended.
     */
    override fun setNewData(it: DialogOngoingStudyRoomBean, isRefresh: Boolean) {
        dismissRefresh()
        findViewById<YLoadingView>(ViewIds.loading_view).end()
        findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).isEnabled = true
        // isEnd comes from the response, and a null room_list forces it to true so load-more
        // stops.
        isEnd = it.isIs_end
        it.room_list?.let {
            if (isRefresh) {
                // Guards against adding the header twice across repeated refreshes.
                if (mAdapter.headerLayoutCount == 0) {
                    mAdapter.addHeaderView(headerView)
                }
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }
        }
            ?: kotlin.run { isEnd = true }
        // Every response settles the pending load-more. For example, is_end false with rows gives
        // loadMoreComplete, so the next scroll to the bottom loads again.
        if (isEnd) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
    }


    /**
     * Starts a refresh only if one is not already running, so two refreshes never overlap.
     */
    fun autoRefresh() {
        if (!findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).isRefreshing)
            findViewById<AutoSwipeRefreshLayout>(
                ViewIds.srf_study_room
            ).autoRefresh()
    }

    /**
     * Does the same cleanup as setNewData but marks load-more as failed. The toast is optional for
     * the caller.
     */
    override fun getDataFail(isShowToast: Boolean) {
        dismissRefresh()
        if (isShowToast) showToast(R.string.err_get_data, false)
        mAdapter.loadMoreFail()
        findViewById<YLoadingView>(ViewIds.loading_view).end()
        findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).isEnabled = true
    }

    /**
     * Clears the refreshing flag only when it is set.
     */
    private fun dismissRefresh() {
        if (findViewById<AutoSwipeRefreshLayout>(ViewIds.srf_study_room).isRefreshing) {
            findViewById<AutoSwipeRefreshLayout>(
                ViewIds.srf_study_room
            ).isRefreshing = false
        }
    }

    override fun getTag(): String {
        return "自习室列表页"
    }

    /**
     * Only roomId is passed on to the detail screen.
     */
    override fun jumpToStudyRoomDetailPage(roomId: Int, hasSelled: Boolean) {
        StudyRoomDetailActivity.launch(this, roomId)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            BaseActivity.startSelf(context, StudyRoomListActivity::class.java)
        }
    }

    /**
     * Cleared by item clicks just before a room's detail page opens.
     */
    var isQuicklyEnter = false

    /**
     * Last end-of-list state; it carries over between pages until the next response resets it.
     */
    var isEnd = false

}
