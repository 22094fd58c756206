/*
 * Hosts four result tabs in a ViewPager and sends the search presenter's answers to them by search
 * type. initView reads the keyword, attaches both presenters and builds the pager and its tab
 * strip over lazily created child fragments. Requests go out through search and recommed;
 * searchFinish, recommendFinish and requestFail pass each answer to the tab that owns its type,
 * and diary actions from the common presenter reach the 综合 and 日记视频 tabs.
 */
package com.ixveno.light.search.activity

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixveno.light.R
import com.ixveno.light.activity.diary.CommonEvent
import com.ixveno.light.search.activity.contract.SearchView
import com.ixveno.light.search.activity.presenter.SearchPresenterImpl
import com.ixveno.light.search.bean.SearchResultBean
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicatorHelper
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 搜索结果: tabs 综合 / 日记视频 / 用户 / 学习群 over one keyword ("searchKey" argument). The first
 * page of an "all" search fills every tab; later pages and recommendations are asked per tab.
 */
class SearchResultFragment : LazyLoadFragment(), SearchView, CommonEvent.CommonEventContract.View {

    val tabTitles: Array<String> by lazy(SearchTabTitles(this))

    /** Handles the like, reply, share and delete actions of the diaries listed in the tabs. */
    val commonPresenter = CommonEvent.CommonEventPresenter()
    private val presenter = SearchPresenterImpl()

    /**
     * Each tab fragment is created once, on first access, so the pager, changeStatisticsPage and
     * every callback below reach the same instance.
     */
    private val homeFragment by lazy(HomeFragmentProvider(this))
    private val diaryFragment by lazy(DiaryFragmentProvider(this))
    private val userFragment by lazy(SearchUserFactory(this))
    private val groupFragment by lazy(GroupFragmentProvider(this))

    /** The keyword of the results shown. */
    var searchContent = ""

    override fun getLayoutRes() = R.layout.fragment_search_result

    override fun getFragmentTag() = "搜索结果"

    override fun doBusiness(savedInstanceState: android.os.Bundle?) {
    }

    override fun initView(rootView: View?) {
        // A missing argument or key leaves the keyword empty rather than null.
        searchContent = arguments?.getString("searchKey") ?: ""
        // Both presenters are attached here and detached in onDestroyView; commonPresenter also
        // gets onCreate here and onDestroy there.
        presenter.attachView(this)
        commonPresenter.attachView(this)
        commonPresenter.onCreate()
        changeStatisticsPage(0)
        val pages = listOf<Fragment>(homeFragment, diaryFragment, userFragment, groupFragment)
        val pager = `_$_findCachedViewById`(R.id.vp_search) as ViewPager
        // With four pages the limit is 3, so no tab is dropped when off screen; searchFinish fills
        // other tabs on an "all" first page only when their view exists.
        pager.offscreenPageLimit = pages.size - 1
        // The pager shows the instances held by the lazy properties, in the order 综合, 日记视频, 用户,
        // 学习群.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        val navigator = CommonNavigator(activity)
        navigator.isAdjustMode = true
        navigator.adapter = SearchResultTabAdapter(this)
        val indicator = `_$_findCachedViewById`(R.id.mi_search) as MagicIndicator
        indicator.navigator = navigator
        MagicIndicatorHelper.bind(indicator, pager)
    }

    override fun onDestroyView() {
        // onDestroy runs before detachView, and super is called last, after both presenters let go
        // of this view.
        commonPresenter.onDestroy()
        commonPresenter.detachView()
        presenter.detachView()
        super.onDestroyView()
    }

    fun createHomeFragment() = SearchHomeFragment()

    fun createDiaryFragment() = SearchDiaryFragment()

    fun newSearchUserFragment() = SearchUserFragment()

    fun createGroupFragment() = SearchGroupFragment()

    fun gotoDiary() = gotoTab(1)

    fun gotoUser() = gotoTab(2)

    fun gotoGroup() = gotoTab(3)

    /**
     * index must be 0 to 3: the pager page and the statistics page are set together, and
     * changeStatisticsPage throws for any other index.
     */
    private fun gotoTab(index: Int) {
        (`_$_findCachedViewById`(R.id.vp_search) as ViewPager).currentItem = index
        changeStatisticsPage(index)
    }

    /** Diary actions are counted under the page of the tab shown. */
    fun changeStatisticsPage(index: Int) {
        // Same order as the pager pages, so an index names the same tab in both.
        val tags = arrayOf(homeFragment, diaryFragment, userFragment, groupFragment)
        commonPresenter.setStatisticsPage(tags[index].fragmentTag)
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * type is "all", "feed", "user", "group", "live" or "question"; a new keyword restarts at
     * the 综合 tab's first page.
     */
    fun search(type: String, page: Int, keyword: String = searchContent) {
        // Stored before the request, so searchFinish later passes the same keyword on to the 综合
        // tab.
        searchContent = keyword
        presenter.search(keyword, type, page)
    }

    fun recommed(type: String, page: Int) {
        // Uses the stored keyword; the presenter takes the type before the keyword here, unlike in
        // search.
        presenter.recommed(type, searchContent, page)
    }

    override fun searchFinish(resp: SearchResultBean, searchType: String, firstPage: Boolean) {
        when (searchType) {
            "all" -> {
                // On an "all" search the 综合 tab gets every page; the other three tabs get only the
                // first page, and only if their view exists. A type with no branch is ignored.
                homeFragment.setData(resp, searchContent, firstPage)
                if (firstPage) {
                    if (diaryFragment.view != null) diaryFragment.setSearchData(resp, true)
                    // orEmpty turns a null list into an empty one, and the ArrayList copy gives
                    // the tab a list of its own.
                    if (userFragment.view != null) userFragment.updateFirstPageData(ArrayList(resp.userList.orEmpty()), resp.isUserIsEnd)
                    if (groupFragment.view != null) groupFragment.updateFirstPageData(ArrayList(resp.groupList.orEmpty()), resp.isGroupIsEnd)
                }
            }
            "live" -> homeFragment.setLiveData(resp.liveList, searchContent, firstPage, resp.isLiveIsEnd)
            "question" -> homeFragment.setQuestionData(resp.questionList, searchContent, firstPage, resp.isQuestionIsEnd)
            "feed" -> diaryFragment.setSearchData(resp, firstPage)
            "user" -> if (firstPage) {
                userFragment.updateFirstPageData(ArrayList(resp.userList.orEmpty()), resp.isUserIsEnd)
            } else {
                userFragment.addMoreData(ArrayList(resp.userList.orEmpty()), resp.isUserIsEnd)
            }
            "group" -> if (firstPage) {
                groupFragment.updateFirstPageData(ArrayList(resp.groupList.orEmpty()), resp.isGroupIsEnd)
            } else {
                groupFragment.addMoreData(ArrayList(resp.groupList.orEmpty()), resp.isGroupIsEnd)
            }
        }
    }

    override fun recommendFinish(resp: SearchResultBean, searchType: String, firstPage: Boolean) {
        // Only "all", "feed" and "group" have recommendations; other types are ignored, and the
        // group tab is not told whether this is the first page.
        when (searchType) {
            "all" -> homeFragment.setDiaryData(resp.feedList.orEmpty(), resp.isEnd, firstPage)
            "feed" -> diaryFragment.setRecommedData(resp, firstPage)
            "group" -> groupFragment.setRecommendData(resp.groupList.orEmpty().toMutableList(), resp.isEnd)
        }
    }

    override fun requestFail(searchType: String) {
        // "all", "live", "question" and any other type land on the 综合 tab, which is passed the
        // type.
        when (searchType) {
            "feed" -> diaryFragment.requestFail()
            "user" -> userFragment.requestFail()
            "group" -> groupFragment.requestFail()
            else -> homeFragment.requestFail(searchType)
        }
    }

    override fun getAct(): Activity? = activity

    override fun getRootView(): View? = view

    /**
     * Like, unlike, reply, share and delete each update the 综合 and 日记视频 tabs; the user and group
     * tabs are not told.
     */
    override fun likeSuccess(diaryId: Long) {
        homeFragment.likeSuccess(diaryId)
        diaryFragment.likeSuccess(diaryId)
    }

    override fun cancelLikeSuccess(diaryId: Long) {
        homeFragment.cancelLikeSuccess(diaryId)
        diaryFragment.cancelLikeSuccess(diaryId)
    }

    override fun replySuccess(diaryId: Long, replyBO: ReplyBO?) {
        // The returned reply is not passed on; both tabs get only the diary id and true.
        homeFragment.replySuccess(diaryId, true)
        diaryFragment.replySuccess(diaryId, true)
    }

    override fun shareSuccess(diaryId: Long) {
        homeFragment.shareSuccess(diaryId, true)
        diaryFragment.shareSuccess(diaryId, true)
    }

    override fun postSuccess(diaryBO: StudyDiaryBO?) {
    }

    override fun deleteSuccess(diaryId: Long) {
        homeFragment.deleteSuccess(diaryId)
        diaryFragment.deleteSuccess(diaryId)
    }
}
