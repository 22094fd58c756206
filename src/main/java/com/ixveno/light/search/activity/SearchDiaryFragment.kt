/*
 * Shows diary and video search results in a list backed by ShareAdapter, with a header view that
 * is shown only while recommended content fills the list. The parent SearchResultFragment pushes
 * each page in through setSearchData or setRecommedData. Load-more calls back to the parent's
 * search or recommed for the current page. isRecommend records which of the two setters ran last,
 * so later pages come from the same source. The remaining public methods find items by diary or
 * author id and update or redraw those rows after delete, like, reply, share or follow actions.
 */
package com.ixveno.light.search.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.ixveno.light.R
import com.ixveno.light.adapter.diary.ShareAdapter
import com.ixveno.light.search.bean.SearchResultBean
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.FollowView
import kotlinx.android.synthetic.main.fragment_search_diary.*

class SearchDiaryFragment : LazyLoadFragment() {
    private var uploadLastPoistion = 0
    private var headerView: View? = null
    var isRecommend = false
    // Highest last-visible item position seen when scrolling settles; starts at -1 and is set to 0
    // by a search refresh.
    private var lastPoistion = -1
    private val mAdapter: ShareAdapter by lazy(DiaryShareAdapterProvider(this))
    // Next page to request: 1 after a refresh, then incremented after each batch that is not the
    // end. For example, a refresh with more data pending leaves it at 2, so loadMore asks for page
    // 2.
    var page = 1

    override fun initView(rootView: View?) {
        mAdapter.removeAllHeaderView()
        headerView = View.inflate(activity, R.layout.fragment_search_diary_header, null)
        // The header starts hidden; only setRecommedData makes it visible, and only when the
        // adapter holds items.
        headerView!!.visibility = View.GONE
        mAdapter.addHeaderView(headerView!!)
        recycler_view.setLayoutManager(LinearLayoutManager(activity))
        mAdapter.setShowReport(true)
        mAdapter.setShowVerify(true)
        mAdapter.setOnLoadMoreListener { loadMore() }
        recycler_view.setAdapter(mAdapter)
        // The empty view is the screen height minus 300dp tall.
        mAdapter.setEmptyData(
            R.drawable.custom_empty,
            R.string.list_empty,
            ScreenUtils.getHeight(activity) - ScreenUtils.dp2px(300f)
        )
        recycler_view.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image loading is paused while dragging and resumed once the list is idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        val lastVisiblePosition = it.findLastVisibleItemPosition()
                        // Only moves forward, so scrolling back up never lowers the recorded
                        // position.
                        if (lastPoistion < lastVisiblePosition) {
                            lastPoistion = lastVisiblePosition
                        }
                    }
                    if (Glide.with(activity).isPaused) Glide.with(activity).resumeRequests()
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!Glide.with(activity).isPaused) Glide.with(activity).pauseRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun doBusiness(savedInstanceState: Bundle?) {

    }


    override fun getFragmentTag(): String {
        return "搜索结果-日记/视频"
    }

    fun setSearchData(searchResultBean: SearchResultBean, isRefresh: Boolean) {
        if (mAdapter != null) {
            var isEnd = searchResultBean.isFeedIsEnd
            isRecommend = false
            if (isRefresh) {
                page = 1
                lastPoistion = 0
                uploadLastPoistion = 0
                // An empty first page of search results does not replace the list; instead the
                // parent is asked for recommendations from page 1, and the search is marked as
                // ended.
                if (searchResultBean.getFeedList() != null && searchResultBean.getFeedList().size != 0) {
                    mAdapter.setNewData(
                        searchResultBean.getFeedList() as MutableList<Any>
                    )
                } else {
                    (parentFragment as? SearchResultFragment)?.recommed("feed", page)
                    isEnd = true
                }
                // Every refresh, empty or not, returns the list to the top.
                recycler_view.scrollToPosition(0)
            } else if (searchResultBean.getFeedList() != null && searchResultBean.getFeedList().size != 0) {
                mAdapter.addData(searchResultBean.getFeedList())
            } else {
                isEnd = true
            }
            // An ended batch closes load-more without touching page; otherwise page advances
            // before the adapter is told this load finished.
            if (isEnd) {
                mAdapter.loadMoreEnd()
            } else {
                page++
                mAdapter.loadMoreComplete()
            }
        }
    }

    fun setRecommedData(searchResultBean: SearchResultBean, isRefresh: Boolean) {
        if (mAdapter != null) {
            isRecommend = true
            var isEnd = searchResultBean.isEnd
            if (isRefresh) {
                page = 1
                // Hides the header right away for an empty refresh; the data-size check below
                // would also hide it.
                if (searchResultBean.getFeedList() == null || searchResultBean.getFeedList().size == 0) {
                    headerView?.visibility = View.GONE
                }
                // A null list is replaced with an empty one, so a refresh always clears the old
                // items.
                mAdapter.setNewData(
                    searchResultBean.getFeedList() as MutableList<Any>? ?: mutableListOf()
                )
            } else if (searchResultBean.getFeedList() != null && searchResultBean.getFeedList().size != 0) {
                mAdapter.addData(searchResultBean.getFeedList())
            } else {
                isEnd = true
            }
            // Header visibility follows the adapter's total item count, which includes items from
            // earlier pages.
            if (mAdapter.data.size > 0) {
                headerView?.visibility = View.VISIBLE
            } else {
                headerView?.visibility = View.GONE
            }
            if (isEnd) {
                mAdapter.loadMoreEnd()
            } else {
                page++
                mAdapter.loadMoreComplete()
            }
        }
    }

    // page is left unchanged on failure, so the next loadMore requests the same page again.
    fun requestFail() {
        if (mAdapter != null) {
            mAdapter.loadMoreFail()
        }
    }

    // Requests the next page from the parent, using whichever source filled the list last.
    fun loadMore() {
        if (isRecommend) {
            (parentFragment as? SearchResultFragment)?.recommed("feed", page)
        } else {
            (parentFragment as? SearchResultFragment)?.search("feed", page)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_diary
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Resumes and pauses Jzvd video playback together with this fragment's visibility.
        Jzvd.goOnPlayOnResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        Jzvd.goOnPlayOnPause()
    }

    fun deleteSuccess(diaryId: Long) {
        // Walks backwards so that removing an index does not shift items not yet checked; every
        // entry with the id is removed, and each item is cast to StudyDiaryBO.
        for (index in mAdapter.data.indices.reversed()) {
            if ((mAdapter.data[index] as StudyDiaryBO).id == diaryId) {
                mAdapter.remove(index)
            }
        }
    }

    // Only redraws matching rows; the like state itself is not changed here.
    fun likeSuccess(diaryId: Long) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).id == diaryId) {
                mAdapter.refreshNotifyItemChanged(index)
            }
        }
    }

    fun cancelLikeSuccess(diaryId: Long) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).id == diaryId) {
                mAdapter.refreshNotifyItemChanged(index)
            }
        }
    }

    fun replySuccess(diaryId: Long, isCountChange: Boolean) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).id == diaryId) {
                // The reply count is bumped only when isCountChange is true, once for each entry
                // with this id.
                if (isCountChange) obj.replyCount++
                mAdapter.refreshNotifyItemChanged(index)
            }
        }
    }

    fun shareSuccess(diaryId: Long, isCountChange: Boolean) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).id == diaryId) {
                if (isCountChange) obj.shareCount++
                mAdapter.refreshNotifyItemChanged(index)
            }
        }
    }

    // Follow updates match on author, so every diary by that author is affected. getViewByPosition
    // is offset by headerLayoutCount because adapter positions count the header. Rows without a
    // laid-out view give no FollowView and are skipped.
    fun followLoading(authorId: Int) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).author.id == authorId) {
                (mAdapter.getViewByPosition(index + mAdapter.headerLayoutCount, R.id.tv_follow) as? FollowView)?.loadingView()
            }
        }
    }

    fun followSuccess(authorId: Int, isFollow: Boolean) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).author.id == authorId) {
                // Stores the follow flag on each matching author before redrawing, so rows rebuilt
                // later show the new state.
                obj.author.isFollow = isFollow
                mAdapter.refreshNotifyItemChanged(index)
            }
        }
    }

    fun followError(authorId: Int) {
        for ((index, obj) in mAdapter.data.withIndex()) {
            if ((obj as StudyDiaryBO).author.id == authorId) {
                (mAdapter.getViewByPosition(index + mAdapter.headerLayoutCount, R.id.tv_follow) as? FollowView)?.error()
            }
        }
    }
}
