/*
 * Shows user search results in a paged list and falls back to recommended users when a search
 * returns nothing or runs out. The parent SearchResultFragment pushes results in through
 * updateFirstPageData, addMoreData and requestFail. UserLoadMoreListener reads the page counter,
 * searchRecommend and the two end flags to choose the next request. getRecommend requests
 * recommendations through SearchRepository, and setRecommendData takes a page of them. initView
 * must run before any of these, because it sets the lateinit adapter and the parent reference.
 */
package com.ixveno.light.search.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.search.adapter.SearchResultUserListAdapter
import com.ixveno.light.search.api.SearchRepository
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.util.SystemUtils

class SearchUserFragment : LazyLoadFragment() {
    lateinit var mAdapter: SearchResultUserListAdapter

    //搜索相关
    internal lateinit var searchResultFragment: SearchResultFragment
    /**
     * True once search results have no further page; the next load-more then switches to
     * recommendations.
     */
    internal var searchResultIsEnd = false
        set

    private var handView: View? = null

    /**
     * One page counter is shared by search and recommendation paging, and it is reset to 1
     * whenever either mode starts.
     */
    internal var page = 1
    @JvmField
    internal var recommendResultIsEnd = false
    /**
     * True while the list shows recommended users instead of search results.
     */
    internal var searchRecommend = false
    //---------------------------------------------------通用----------------------------------------------------------

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_user
    }

    override fun getFragmentTag(): String {
        return "搜索结果-用户"
    }

    var list: RecyclerView? = null

    override fun initView(rootView: View?) {
        //搜索相关
        searchResultFragment = parentFragment as SearchResultFragment

        list = rootView?.findViewById(R.id.user_list)
        list?.layoutManager = LinearLayoutManager(context)
        mAdapter = SearchResultUserListAdapter(searchResultFragment.commonPresenter)
        list?.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setOnLoadMoreListener(UserLoadMoreListener(this))
        // 空结果提示作为列表头部显示
        handView = LayoutInflater.from(context).inflate(R.layout.layout_empty_search_result, null)
        mAdapter.setHeaderView(handView!!)
        // Stays hidden until an empty search switches the list to recommendations.
        handView?.visibility = View.GONE
        // The empty view's height is the screen height minus 300dp; for example, a 2000px screen
        // at 3x density gives 2000 - 900 = 1100px.
        mAdapter.setEmptyData(
            R.drawable.custom_empty,
            R.string.list_empty,
            ScreenUtils.getHeight(activity) - ScreenUtils.dp2px(
                300f
            )
        )
        mAdapter.setOnItemClickListener(UserItemClickListener(this))
    }

    override fun doBusiness(savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 更新第一页 用户数据
     */
    fun updateFirstPageData(data: ArrayList<StudyDiaryUserBO>, isEnd: Boolean) {
        // Resets every mode flag and the page counter, so a new query starts from search results
        // and not from recommendations.
        searchRecommend = false
        searchResultIsEnd = false
        recommendResultIsEnd = false
        handView?.visibility = View.GONE
        page = 1
        if (data.isNotEmpty()) {
            mAdapter.setNewData(data)
        } else {
            // With no results, the list is cleared, the empty header is shown and the first
            // recommendation page is requested instead.
            mAdapter.setNewData(arrayListOf())
            handView?.visibility = View.VISIBLE
            searchResultIsEnd = true
            searchRecommend = true
            page = 1
            getRecommend(page)
        }
        mAdapter.loadMoreComplete()
        searchResultIsEnd = isEnd
        // Scrolls back to the top so a new query is not shown at the old scroll offset.
        list?.scrollToPosition(0)
    }

    fun setRecommendData(list: MutableList<StudyDiaryUserBO>, isEnd: Boolean) {
        recommendResultIsEnd = isEnd
        // Page 1 replaces the list and later pages are appended; an empty first page hides the
        // empty header and ends loading.
        if (page == 1) {
            if (list.isEmpty()) {
                handView?.visibility = View.GONE
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.setNewData(list)
            }
        } else {
            mAdapter.addData(list)
        }
        mAdapter.loadMoreComplete()
    }

    /**
     * 更新添加更多用户数据
     */
    fun addMoreData(arrayList: ArrayList<StudyDiaryUserBO>, isEnd: Boolean) {
        // The caller's end flag decides whether load-more may ask for another search page.
        searchResultIsEnd = isEnd
        if (arrayList.isNotEmpty()) {
            mAdapter.addData(arrayList)
            mAdapter.loadMoreComplete()
            if (searchResultIsEnd) {
                mAdapter.loadMoreEnd()
            }
        } else {
            // An empty page is treated as the end, whatever isEnd said.
            mAdapter.loadMoreEnd()
            searchResultIsEnd = true
        }
    }

    fun requestFail() {
        // Marking the end makes the next load-more fall back to recommendations instead of
        // retrying the search.
        searchResultIsEnd = true
        if (mAdapter != null) {
            mAdapter.loadMoreFail()
        }
    }

    internal fun getRecommendData() {
        // Recommendations only replace an empty list; when results are already on screen, loading
        // just ends.
        if (mAdapter.data.size <= 0) {
            handView?.visibility = View.VISIBLE
            searchRecommend = true
            page = 1
            getRecommend(page)
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    internal fun getRecommend(page: Int) {
        // Without a network, loading is marked failed and a toast is shown in place of a request.
        if (!SystemUtils.isNetworkAvailable()) {
            mAdapter.loadMoreFail()
            showToast(R.string.err_network_not_available, false)
            return
        }
        // Results come back through a SearchUserCallback that holds this fragment.
        SearchRepository.obtain().getList(page, 0, SearchUserCallback(this))
    }
}
