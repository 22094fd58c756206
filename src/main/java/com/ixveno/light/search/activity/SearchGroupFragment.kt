/*
 * Shows group search results in a paged list hosted by the parent SearchResultFragment. The parent
 * supplies the presenter for the adapter and fetches recommended groups. It pushes search pages in
 * through updateFirstPageData and addMoreData, and recommendation pages through setRecommendData.
 * When the search comes back empty, the list switches to recommendation mode and shows the header
 * view. The flags and page are shared state that these calls reset and update.
 */
package com.ixveno.light.search.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.search.adapter.SearchResultGroupListAdapter
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.group.GroupDataBO
import com.ixveno.lightlibrary.util.ScreenUtils
import java.util.ArrayList

class SearchGroupFragment : LazyLoadFragment() {
    internal var searchResultIsEnd = false // 搜索结果是否请求完成，没有数据了
    internal var recommendResultIsEnd = false // 推荐结果是否请求完成，没有数据了
    internal var searchRecommend = false // 是否显示推荐结果
    var list: RecyclerView? = null

    /**
     * Page number for recommendation requests; setRecommendData checks it for 1 to replace the
     * list instead of appending.
     */
    internal var page = 1

    lateinit var searchResultFragment: SearchResultFragment
    lateinit var mAdapter: SearchResultGroupListAdapter
    private var handView: View? = null

    /**
     * Switches to recommendations only when the adapter holds no items; otherwise it just marks
     * load-more as finished.
     */
    fun getRecommendData() {
        // 列表为空时加载推荐数据
        if (mAdapter.data.size <= 0) {
            handView?.visibility = View.VISIBLE
            searchRecommend = true
            page = 1
            getRecommend(page)
        } else {
            mAdapter.loadMoreEnd()
        }
    }

    override fun initView(rootView: View?) {
        // Throws ClassCastException if the parent fragment is not a SearchResultFragment.
        searchResultFragment = parentFragment as SearchResultFragment

        list = rootView?.findViewById(R.id.user_list)
        list?.layoutManager = LinearLayoutManager(context)

        mAdapter = SearchResultGroupListAdapter(searchResultFragment.commonPresenter)
        list?.adapter = mAdapter
        mAdapter.setEnableLoadMore(true)
        mAdapter.setOnLoadMoreListener(GroupLoadMoreListener(this))

        handView = LayoutInflater.from(context).inflate(R.layout.layout_empty_search_result, null)
        // Added once as the header, then hidden until recommendation mode shows it.
        mAdapter.setHeaderView(handView!!)
        handView?.visibility = View.GONE
        // Empty view height is screen height minus 300dp, e.g. 1920px - 900px at density 3 =
        // 1020px.
        mAdapter.setEmptyData(R.drawable.custom_empty, R.string.list_empty, ScreenUtils.getHeight(activity) - ScreenUtils.dp2px(300f))
        mAdapter.setOnItemClickListener(GroupBuilderClickListener(this))
    }

    override fun doBusiness(savedInstanceState: Bundle?) {

    }

    /**
     * An empty batch counts as the end of results even when isEnd is false.
     */
    fun addMoreData(arrayList: ArrayList<GroupDataBO>, isEnd: Boolean) {
        searchResultIsEnd = isEnd
        if (arrayList.size > 0) {
            mAdapter.addData(arrayList)
            mAdapter.loadMoreComplete()
            // 没有数据了
            if (searchResultIsEnd) {
                mAdapter.loadMoreEnd()
            }
        } else {
            mAdapter.loadMoreEnd()
            searchResultIsEnd = true
        }
    }

    fun requestFail() {
        // A failed search request stops further search paging.
        searchResultIsEnd = true
        mAdapter.loadMoreFail()
    }

    fun setRecommendData(list: MutableList<GroupDataBO>, isEnd: Boolean) {
        recommendResultIsEnd = isEnd

        // On page 1 an empty result hides the header and ends paging; a non-empty one replaces the
        // list.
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
     * 更新第一页数据
     */
    fun updateFirstPageData(data: ArrayList<GroupDataBO>, isEnd: Boolean) {
        // Clears all flags so a new search starts fresh before the empty-result check may re-enter
        // recommendation mode.
        searchRecommend = false
        searchResultIsEnd = false
        recommendResultIsEnd = false

        handView?.visibility = View.GONE
        page = 1
        if (data.size > 0) {
            mAdapter.setNewData(data)
        } else {
            mAdapter.setNewData(ArrayList())
            handView?.visibility = View.VISIBLE

            searchResultIsEnd = true
            searchRecommend = true
            page = 1
            getRecommend(page)
        }
        mAdapter.loadMoreComplete()
        searchResultIsEnd = isEnd
        // Scrolls back to the top so the new first page is seen from its start.
        list?.scrollToPosition(0)
    }

    internal fun getRecommend(page: Int) {
        // Delegates to the parent with the type key "group" and the given page.
        searchResultFragment.recommed("group", page)
    }

    override fun getFragmentTag(): String {
        return "搜索结果-学习群"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_group
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
