/*
 * Shows the combined search-result page as one vertical RecyclerView whose ShareAdapter holds the
 * diary/video feed, with header sections for live rooms, question rooms, users and study groups
 * stacked above it. The parent SearchResultFragment runs the requests started by searchData and
 * hands results back through setData. On refresh, setData resets every page counter, fills and
 * shows or hides each section, then passes the feed to setDiaryData. If a refresh returns nothing
 * at all, an empty view becomes the first header and a second request goes through recommed. While
 * the fragment is resumed, a one-second timer re-notifies group items of type 3, and the
 * like/share/reply/delete callbacks find a diary by id and redraw or remove its row.
 */
package com.ixveno.light.search.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.ixveno.light.R
import com.ixveno.light.adapter.diary.ShareAdapter
import com.ixveno.light.group.widget.HorizontalLoadMoreView
import com.ixveno.light.im.LiveRoomLauncher
import com.ixveno.light.search.adapter.FollowHeadSpCardAdapter
import com.ixveno.light.search.adapter.SearchHomeGroupAdapter
import com.ixveno.light.search.adapter.SearchHomeQuestionAdapter
import com.ixveno.light.search.adapter.SearchHomeUserAdapter
import com.ixveno.light.search.bean.AnsweringRoomListBean
import com.ixveno.light.search.bean.FollowSpCardBean
import com.ixveno.light.search.bean.SearchResultBean
import com.ixveno.light.widget.RecyclerViewVideo
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO
import com.ixveno.lightlibrary.bean.group.GroupDataBO
import com.ixveno.lightlibrary.util.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SearchHomeFragment : LazyLoadFragment() {


    private var startPoistion: Int = 0

    /**
     * The live section's adapter also receives this tag as its event page name.
     */
    override fun getFragmentTag(): String {
        return "搜索结果-综合"
    }

    /**
     * Section header views. Each stays null until its init method runs, and each stays GONE until
     * data for that section arrives.
     */
    private var mUserView: View? = null
    private var mGroupView: View? = null
    private var mDiaryTypeView: View? = null
    private var mLiveView: View? = null
    private var mQuestionView: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 定时器
     */
    var mDisposable: Disposable? = null
    override fun getLayoutRes() = R.layout.fragment_search_home

    /**
     * Furthest last-visible feed position seen whenever scrolling comes to rest. It only grows
     * between refreshes, and setDiaryData resets it to 0 on refresh.
     */
    private var lastPoistion: Int = -1

    /**
     * Lazy because ShareAdapter takes the parent SearchResultFragment's presenter, which is only
     * reachable once the fragment is attached.
     */
    private val mAdapterDelegate = lazy(ShareAdapterProvider(this))
    private val mUserAdapterDelegate = lazy { SearchHomeUserAdapter() }
    private val mGroupAdapterDelegate = lazy { SearchHomeGroupAdapter() }
    /**
     * Because this is lazy, `activity` is read on first access, which happens in initLive after
     * the fragment is attached.
     */
    private val mLiveAdapterDelegate = lazy { FollowHeadSpCardAdapter(activity) }
    private val mQuestionAdapterDelegate = lazy { SearchHomeQuestionAdapter() }
    /**
     * Inflated on first use against rv_search_home for layout params only, so it must not be
     * touched before the fragment's view exists.
     */
    private val mEmptyViewDelegate = lazy { initEmptyView() }

    override fun doBusiness(savedInstanceState: Bundle?) {
    }


    /**
     * Chooses search (true) or recommed (false) in searchData and controls whether the diary title
     * header may show. It becomes false when a refresh comes back with all five lists empty.
     */
    private var isPostExposureFeed = true

    /**
     * Next feed page to request. It is reset to 1 on refresh and incremented by every setDiaryData
     * call. For example, after a refresh it is set to 1, the response bumps it to 2, and the next
     * load-more asks for page 2.
     */
    private var mPage = 1
    /**
     * Live and question page counters. They are reset to 1 on refresh and incremented by
     * setLiveData/setQuestionData on every response.
     */
    internal var mLivePage = 1
    internal var mQuestionPage = 1

    /**
     * Builds the vertical user section and adds it as a header of the outer adapter. Header order
     * is fixed by the call order in initView.
     */
    private fun initUser() {
        val userView = View.inflate(activity, R.layout.item_search_home, null)
        userView.findViewById<View>(R.id.view_type).layoutParams.height = ScreenUtils.dip2px(activity, 43f)
        userView.findViewById<TextView>(R.id.tv_type_name).text = "用户"
        userView.findViewById<TextView>(R.id.tv_more).setOnClickListener(UserTabClickListener(this))
        // Nested scrolling is off so the inner list does not scroll by itself and the outer feed
        // handles all vertical scrolling.
        userView.findViewById<RecyclerView>(R.id.rv_search_data).isNestedScrollingEnabled = false
        userView.findViewById<RecyclerView>(R.id.rv_search_data).layoutManager = LinearLayoutManager(activity)
        userView.findViewById<RecyclerView>(R.id.rv_search_data).adapter = mUserAdapter
        mUserAdapter.setOnItemClickListener(ResultItemClickListener(this))
        userView.visibility = View.GONE
        mAdapter.addHeaderView(userView)
        mUserView = userView
    }

    val mUserAdapter: SearchHomeUserAdapter
        get() = mUserAdapterDelegate.value

    private val mEmptyView: View
        get() = mEmptyViewDelegate.value

    /**
     * A null or empty list clears the adapter and hides the section. The section shows only when
     * at least one user is present.
     */
    private fun setUserData(userList: MutableList<StudyDiaryUserBO>?) {
        mUserAdapter.setNewData(userList)
        if ((userList != null && userList.isNotEmpty())) {
            mUserView?.visibility = View.VISIBLE
        } else {
            mUserView?.visibility = View.GONE
        }
    }


    /**
     * Configures the outer feed list and adds the diary title header. This runs last in initView,
     * so the title is the last header and sits directly above the first feed row.
     */
    private fun initDiary() {
        val typeView = View.inflate(activity, R.layout.layout_search_type, null)
        typeView.findViewById<TextView>(R.id.tv_type_name).text = "日记/视频"
        typeView.findViewById<TextView>(R.id.tv_more).setOnClickListener(
            GotoDiaryClickListener(
                this
            )
        )
        typeView.visibility = View.GONE
        mAdapter.addHeaderView(typeView)
        typeView.layoutParams?.height = ScreenUtils.dp2px(53f).toInt()
        mDiaryTypeView = typeView
        // With item animations off, rows redrawn by refreshNotifyItemChanged update without the
        // default change animation.
        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).itemAnimator = null
        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).layoutManager = LinearLayoutManager(activity)
        mAdapter.setShowReport(true)
        mAdapter.setShowVerify(true)
        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).adapter = mAdapter
        mAdapter.setOnLoadMoreListener(HomeLoadMoreListener(this))

        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).adapter = mAdapter
        mAdapter.headerWithEmptyEnable = false
        mAdapter.setEmptyData(R.drawable.custom_empty, R.string.list_empty, 0f)

        mAdapter.setOnRefreshListener(HomeRefreshAction(this)::invokeSearchData)
        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The row at headerLayoutCount is the first feed item, and it is pulled up
                    // 25dp toward the diary title. Hidden headers still count. With the five
                    // headers that index is 5, and it becomes 6 once the empty view has been added
                    // at index 0.
                    if (parent.getChildLayoutPosition(view) == mAdapter.headerLayoutCount) {
                        outRect.top = -ScreenUtils.dp2px(25f).toInt()
                    }
                }
            })
        requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is idle and 1 is dragging. At rest, the furthest visible position is
                    // recorded and Glide loads resume. While the user drags, image loads are
                    // paused. Settling (2) leaves Glide as it is.
                    if (newState == 0) {

                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                            if (lastPoistion < lastVisibleItemPosition) {
                                lastPoistion = lastVisibleItemPosition
                            }
                        }

                        if (Glide.with(activity).isPaused) {
                            Glide.with(activity).resumeRequests()
                        }

                    } else if (newState == 1) {
                        if (!Glide.with(activity).isPaused) {
                            Glide.with(activity).pauseRequests()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })

    }

    /**
     * Passing `false` gives the view RecyclerView layout params without attaching it. setData
     * attaches it as a header when needed.
     */
    fun initEmptyView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.view_search_result_empty,
            requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home), false
        )
    }

    /**
     * Builds the horizontal study-group strip. With clipToPadding off, cards scroll through the
     * 5dp left and 13dp right padding instead of being cut at it.
     */
    private fun initGroup() {
        val groupView = View.inflate(activity, R.layout.item_search_home, null)
        groupView.findViewById<TextView>(R.id.tv_type_name).text = "学习群"
        groupView.findViewById<TextView>(R.id.tv_more)
            .setOnClickListener(GotoGroupClickListener(this))
        groupView.findViewById<RecyclerView>(R.id.rv_search_data).setHasFixedSize(true)
        groupView.findViewById<RecyclerView>(R.id.rv_search_data).itemAnimator = null
        groupView.findViewById<RecyclerView>(R.id.rv_search_data).clipToPadding = false
        groupView.findViewById<RecyclerView>(R.id.rv_search_data)
            .setPadding(ScreenUtils.dp2px(5f).toInt(), 0, ScreenUtils.dp2px(13f).toInt(), 0)
        groupView.findViewById<RecyclerView>(R.id.rv_search_data).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        groupView.findViewById<RecyclerView>(R.id.rv_search_data).adapter = mGroupAdapter
        mGroupAdapter.setOnItemClickListener(HomeGroupItemClickListener(this))
        groupView.visibility = View.GONE
        mAdapter.addHeaderView(groupView)
        mGroupView = groupView
    }

    /**
     * Builds the horizontal live-room strip. When scrolled to its end it pages in more rooms
     * through LiveLoadMoreListener and shows a horizontal load-more view.
     */
    private fun initLive() {
        val liveView = View.inflate(activity, R.layout.item_search_live, null)
        liveView.visibility = View.GONE
        mAdapter.addHeaderView(liveView)
        mLiveView = liveView
        liveView.findViewById<RecyclerView>(R.id.rv_search_data).setHasFixedSize(true)

        liveView.findViewById<RecyclerView>(R.id.rv_search_data).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        liveView.findViewById<RecyclerView>(R.id.rv_search_data).adapter = mLiveAdapter
        mLiveAdapter.setmEventPage(getFragmentTag())
        mLiveAdapter.loadMoreModule?.loadMoreView = HorizontalLoadMoreView()
        mLiveAdapter.setOnLoadMoreListener(LiveLoadMoreListener(this))
        // A study room where the user holds a seat is entered at his desk.
        mLiveAdapter.setJumpPageListener { LiveRoomLauncher(activity as BaseActivity, it.spID, false).enterRoom(it.deskNo, it.spLearningRoomID) }
    }

    val mGroupAdapter: SearchHomeGroupAdapter
        get() = mGroupAdapterDelegate.value

    /**
     * Builds the horizontal question-room strip. Its item clicks and load-more paging are wired
     * the same way as in the live section.
     */
    private fun initQuestion() {
        val questionView = View.inflate(activity, R.layout.item_search_question, null)
        questionView.visibility = View.GONE
        mAdapter.addHeaderView(questionView)
        mQuestionView = questionView
        questionView.findViewById<RecyclerView>(R.id.rv_search_data).setHasFixedSize(true)

        questionView.findViewById<RecyclerView>(R.id.rv_search_data).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        questionView.findViewById<RecyclerView>(R.id.rv_search_data).adapter = mQuestionAdapter
        mQuestionAdapter.loadMoreModule?.loadMoreView = HorizontalLoadMoreView()
        mQuestionAdapter.setOnLoadMoreListener(QuestionLoadMoreListener(this))
        mQuestionAdapter.setOnItemClickListener(AnsweringRoomClickListener(this))

    }

    val mQuestionAdapter: SearchHomeQuestionAdapter
        get() = mQuestionAdapterDelegate.value

    private val mLiveAdapter: FollowHeadSpCardAdapter
        get() = mLiveAdapterDelegate.value


    private val mAdapter: ShareAdapter
        get() = mAdapterDelegate.value

    /**
     * The lazily created adapter lives as long as the fragment, so headers from an earlier view
     * would remain. Clearing them first stops a recreated view from stacking duplicate sections.
     * The init order sets the header order as live, question, user, group, then diary title.
     */
    override fun initView(rootView: View) {

        mAdapter.removeAllHeaderView()
        initLive()
        initQuestion()
        initUser()
        initGroup()
        initDiary()

        searchData()

    }

    /**
     * Nothing is requested when the parent is not a SearchResultFragment. The type "all" and the
     * current feed page are passed on.
     */
    fun searchData() {
        (parentFragment as? SearchResultFragment)?.apply {
            if (isPostExposureFeed) {
                search("all", mPage)
            } else {
                recommed("all", mPage)

            }
        }
    }

    /**
     * 取消点赞成功
     *
     * @param diaryId 日记ID
     */
    fun cancelLikeSuccess(diaryId: Long) {
        // Only redraws the matching row; no count field is changed here.
        val diaryByDiaryId = getDiaryByDiaryId(diaryId)
        if (diaryByDiaryId != null) {
            mAdapter.refreshNotifyItemChanged(diaryByDiaryId.first)
        }
    }

    /**
     * 分享成功
     *
     * @param diaryId        日记ID
     * @param isCountChange  是否需要修改数量
     */
    fun shareSuccess(diaryId: Long, isCountChange: Boolean) {
        val diaryByDiaryId = getDiaryByDiaryId(diaryId)
        if (diaryByDiaryId != null) {
            if (isCountChange) {
                // The share count grows only when the caller asks for it; the row is redrawn
                // either way.
                diaryByDiaryId.second.shareCount = diaryByDiaryId.second.shareCount + 1
            }
            mAdapter.refreshNotifyItemChanged(diaryByDiaryId.first)
        }
    }

    /**
     * 回复成功
     *
     * @param diaryId        日记ID
     * @param isCountChange  是否需要修改数量
     */
    fun replySuccess(diaryId: Long, isCountChange: Boolean) {
        val diaryByDiaryId = getDiaryByDiaryId(diaryId)
        if (diaryByDiaryId != null) {
            if (isCountChange) {
                // Same pattern as shareSuccess, applied to the reply count.
                diaryByDiaryId.second.replyCount = diaryByDiaryId.second.replyCount + 1
            }
            mAdapter.refreshNotifyItemChanged(diaryByDiaryId.first)
        }
    }

    /**
     * 删除成功
     *
     * @param diaryId         日记ID
     */
    fun deleteSuccess(diaryId: Long) {
        val diaryByDiaryId = getDiaryByDiaryId(diaryId)
        if (diaryByDiaryId != null) {
            // Removes by index in adapter data, which getDiaryByDiaryId supplies.
            mAdapter.remove(diaryByDiaryId.first)
        }
    }

    /**
     * 点赞成功
     *
     * @param diaryId         日记ID
     */
    fun likeSuccess(diaryId: Long) {
        val diaryByDiaryId = getDiaryByDiaryId(diaryId)
        if (diaryByDiaryId != null) {
            mAdapter.refreshNotifyItemChanged(diaryByDiaryId.first)
        }
    }

    /**
     *
     *获取相关的日记
     */
    private fun getDiaryByDiaryId(diaryId: Long): Pair<Int, StudyDiaryBO>? {
        // Walks adapter data in order, counting every entry including non-diary ones, so the
        // returned index is the data index. It returns the first diary with a matching id, or null
        // when there is none.
        var diary: StudyDiaryBO?
        var count = 0
        if (mAdapter != null) {

            for (s: Any in mAdapter!!.data) {
                diary = s as? StudyDiaryBO
                if (diary != null && diary.id == diaryId) {
                    return Pair(count, diary)
                }
                ++count
            }
        }
        return null
    }


    /**
     * Stops the group timer and pauses video playback through Jzvd while the fragment is hidden.
     * onFragmentResume restarts both.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        stopTimer()
        Jzvd.goOnPlayOnPause()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        startTimer()

        Jzvd.goOnPlayOnResume()
    }

    /**
     * Collects the indexes of groups whose groupInfo.type is 3. Any running timer is always
     * stopped first, so at most one interval exists. The interval starts at once, ticks every
     * second on the main thread, and hands the captured indexes to NotifyItemsConsumer. The index
     * list is fixed when the timer starts, and setGroupData calls this again when groups are
     * replaced.
     */
    private fun startTimer() {
        val range = ArrayList<Int>()
        mGroupAdapter.data.forEachIndexed { index, groupDataBO ->
            if (groupDataBO.groupInfo.type == 3) {
                range.add(index)
            }
        }
        if (range.isEmpty()) {

            stopTimer()
        } else {
            stopTimer()
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotifyItemsConsumer<Any>(this, range))
        }
    }

    private fun stopTimer() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()

            mDisposable = null
        }

    }

    /**
     * A non-refresh call only appends feed items, while a refresh rebuilds every section. The
     * order of steps keeps page counters reset before the section setters increment them.
     */
    fun setData(
        searchData: SearchResultBean,
        searchKey: String, isRefresh: Boolean
    ) {

        if (isRefresh) {
            mPage = 1
            mLivePage = 1
            mQuestionPage = 1
            setLiveData(
                searchData.liveList,
                searchKey,
                isRefresh,
                searchData.isLiveIsEnd
            )
            setQuestionData(
                searchData.questionList,
                searchKey,
                isRefresh,
                searchData.isQuestionIsEnd
            )
            setUserData(searchData.userList)
            setGroupData(searchData.groupList)
            requireView().findViewById<RecyclerViewVideo>(R.id.rv_search_home).scrollToPosition(0)

            // True when any of the five result lists has content, in which case the empty view is
            // taken out.
            if ((!searchData.userList.isNullOrEmpty() || !searchData.groupList.isNullOrEmpty()
                        || !searchData.feedList.isNullOrEmpty() || !searchData.questionList.isNullOrEmpty()
                        || !searchData.liveList.isNullOrEmpty())
            ) {
                mAdapter.removeHeaderView(mEmptyView)
                isPostExposureFeed = true

            } else {
                // The parent check keeps the empty view from being added a second time on repeated
                // empty refreshes.
                if (mEmptyView.parent == null) {
                    mAdapter.addHeaderView(mEmptyView, 0)
                }
                isPostExposureFeed = false

                // The empty result's feed is not applied; the recommed request is fired instead,
                // and its result arrives through setData.
                searchData()
                return
            }
        }

        setDiaryData(searchData.feedList, searchData.isFeedIsEnd, isRefresh)

    }

    /**
     * 刷新数据
     */
    fun setDiaryData(diaryList: List<StudyDiaryBO>, isEnd: Boolean, isRefresh: Boolean) {
        // The page counter advances before the data is applied, including on refresh. For example,
        // page 1 goes to 2 here.
        mPage++

        if (isRefresh) {
            lastPoistion=0
            startPoistion=0
            mAdapter.setNewData(diaryList as MutableList<Any>)
        } else {
            mAdapter.addData(diaryList)
        }
        // The diary title shows only in search mode with at least one feed row, so recommended
        // items appear without it.
        if (isPostExposureFeed && mAdapter.data.isNotEmpty()) {
            mDiaryTypeView?.visibility = View.VISIBLE
        } else {
            mDiaryTypeView?.visibility = View.GONE
        }

        // The adapter's own empty state is used only when the feed and all four section adapters
        // are empty.
        if (mAdapter.data.isEmpty()&&
            mUserAdapter.data.isNullOrEmpty()&&mGroupAdapter.data.isEmpty()&&
            mQuestionAdapter.data.isEmpty()&&mLiveAdapter.data.isEmpty()){
            mAdapter.isUseEmpty = true
        }else{
            mAdapter.isUseEmpty = false
        }


        // isEnd ends paging for the feed; otherwise this load finishes and further loads stay
        // possible.
        if (isEnd) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * 刷新数据
     */
    fun setLiveData(
        list: MutableList<FollowSpCardBean.FollowSPCardBO>?,
        searchKey: String,
        isRefresh: Boolean,
        isEnd: Boolean
    ) {
        // On refresh, a null list clears the strip; during load-more, a null list adds nothing.
        // Either way the strip shows only while it holds at least one item.
        mLivePage++
        if (isRefresh) {
            mLiveAdapter.setNewData(list)
            mLiveView?.findViewById<RecyclerView>(R.id.rv_search_data)?.scrollToPosition(0)
        } else {
            if (list != null) {
                mLiveAdapter.addData(list)
            }
        }
        if (mLiveAdapter.data.size == 0) {
            mLiveView?.visibility = View.GONE
        } else {
            mLiveView?.visibility = View.VISIBLE
        }



        if (isEnd) {
            mLiveAdapter.loadMoreEnd(true)
        } else {
            mLiveAdapter.loadMoreComplete()
        }
        // The title quotes the search key, shortened by getSearchStr.
        mLiveView?.findViewById<TextView>(R.id.tv_type_name)?.text =
            "\u201c${getSearchStr(searchKey)}\u201d" + "相关的live"
    }

    /**
     * 刷新数据
     */
    fun setQuestionData(
        list: MutableList<AnsweringRoomListBean.AnsweringRoomBO>?,
        searchKey: String,
        isRefresh: Boolean,
        isEnd: Boolean
    ) {
        // Mirrors setLiveData for question rooms, including the counter increment and visibility
        // rule.
        mQuestionPage++
        if (isRefresh) {
            mQuestionAdapter.setNewData(list)
            mQuestionView?.findViewById<RecyclerView>(R.id.rv_search_data)?.scrollToPosition(0)

        } else {
            if (list != null) {
                mQuestionAdapter.addData(list)
            }
        }
        if (mQuestionAdapter.data.size == 0) {
            mQuestionView?.visibility = View.GONE
        } else {
            mQuestionView?.visibility = View.VISIBLE
        }


        if (isEnd) {
            mQuestionAdapter.loadMoreEnd(true)
        } else {
            mQuestionAdapter.loadMoreComplete()
        }
        mQuestionView?.findViewById<TextView>(R.id.tv_type_name)?.text =
            "更多“${getSearchStr(searchKey)}”相关问题，欢迎前来咨询"
    }

    /**
     * Keeps the first four characters and appends "...". For example, "abcdefg" becomes "abcd...",
     * while a key of four or fewer characters is returned unchanged. Length is counted in UTF-16
     * chars.
     */
    private fun getSearchStr(searchKey: String): String {
        var newSearchStr = searchKey
        if (searchKey.length > 4) {
            newSearchStr = searchKey.replaceRange(startIndex = 4, endIndex = searchKey.length, replacement = "...").toString()
        }
        return newSearchStr
    }

    /**
     * 刷新数据
     */
    private fun setGroupData(list: MutableList<GroupDataBO>?) {
        // Scrolls back to the start and replaces the groups. When groups exist the strip is shown
        // and the timer is restarted, so its index list matches the new data.
        mGroupView?.findViewById<RecyclerView>(R.id.rv_search_data)?.scrollToPosition(0)
        mGroupAdapter.setNewData(list)

        if ((list != null && list.isNotEmpty())) {
            mGroupView?.visibility = View.VISIBLE
            startTimer()
        } else {
            mGroupView?.visibility = View.GONE
        }
    }

    /**
     * "live" and "question" mark the load-more of their strip as failed. Any other key fails the
     * feed's load-more.
     */
    fun requestFail(searchKey: String) {
        when (searchKey) {
            "live" -> {
                mLiveAdapter?.loadMoreFail()

            }
            "question" -> {
                mQuestionAdapter?.loadMoreFail()

            }

            else -> mAdapter?.loadMoreFail()
        }


    }

}
