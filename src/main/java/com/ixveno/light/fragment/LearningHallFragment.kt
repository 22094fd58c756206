/*
 * Shows a two-column feed of mixed cards that loads one page at a time from HomeCall, refreshes on
 * pull, loads more near the end, and reports exposure events for cards the user has scrolled past.
 * initView runs initData once, which creates the adapter, statusLayout and the network receiver;
 * all later loading, event, resume and pause code relies on them existing. A scroll listener keeps
 * shared state current: the furthest positions seen, the visible range and the svlog flag. Resume,
 * pause, the idle-scroll handler and the receiver read that state to start or release the video
 * player in the first or second child view. The same state decides how far exposure reporting
 * reaches. arrangementData rewrites the cardType values of a page in place.
 */
package com.ixveno.light.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.adapter.StudyAndLifeAdapter
import com.ixveno.light.api.HomeCall
import com.ixveno.light.api.StudyDiaryRequest
import com.ixveno.light.widget.MainPageSearchingView
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.util.event.StudyDiaryEvent
import com.ixveno.lightlibrary.util.session.SessionManager
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout
import com.ixveno.lightlibrary.widget.LoadingLayout
import io.reactivex.disposables.Disposable

/**
 * Also acts as the load-more listener of the adapter's load-more module and as the adapter's like
 * listener, so like and unlike taps on a card arrive at like and unLike.
 */
class LearningHallFragment : LazyLoadFragment(), OnLoadMoreListener, StudyAndLifeAdapter.LikeEventListener {

    /**
     * The latest page request from getListData. autoRefresh disposes it before refreshing. Nothing
     * here sets it back to null, so once any request has started, every later autoRefresh takes
     * the dispose branch.
     */
    private var disposable: Disposable? = null

    lateinit var adapter: StudyAndLifeAdapter
    /**
     * The backing list given to the adapter at construction; it starts empty in initData.
     */
    lateinit var data: ArrayList<StudyAndLifeBO>
    /**
     * The LoadingLayout found inside the adapter's empty view. getListData sets it to status 3
     * when there is no network, and initData gives it a reload listener.
     */
    @JvmField
    var statusLayout: LoadingLayout? = null

    /**
     * Number of the last page requested, starting at 1. onLoadMore increments it before
     * requesting, and arrangementData applies its official-card rewrite only while it is 1.
     */
    var page = 1

    /**
     * Set in onScrolled only while the first visible position is 0 or 1: true if child 0 or 1
     * holds a video player, else false. At other positions it keeps its last value. The idle
     * handler and the Wi-Fi receiver start a video only while it is true.
     */
    var svlog: Boolean = true

    @JvmField
    var isRefresh: Boolean = false

    /**
     * Snapshot of lastPoistion taken by postExposureFeed while isPostExposureFeed is false. Event
     * 70000001 uses it to set startPoistion.
     */
    private var ssLastPosition: Int = 0
    /**
     * Gates the snapshot in postExposureFeed. Events 70000001 and 70000002 that carry this page's
     * tag set it back to false.
     */
    private var isPostExposureFeed: Boolean = false

    /**
     * Highest last-visible position seen in onScrolled; it only grows. postSsExposureFeed reports
     * cards up to it and clamps it to the data size.
     */
    private var uploadLastPoistion: Int = 0

    /**
     * Highest last-visible position recorded when scrolling comes to rest; -1 until the first idle
     * state.
     */
    private var lastPoistion: Int = -1

    /**
     * Every position from first to last visible at the last idle scroll. For example, first 2 and
     * last 5 give [2, 3, 4, 5]. onFragmentResume looks in it for a video card at position 0 or 1.
     */
    @JvmField
    val visiableItem = arrayListOf<Int>()

    /** The Java listeners of this page look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_study_and_life
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * onReceiveEvent compares the data of events 70000001 and 70000002 against this same text.
     */
    override fun getFragmentTag(): String {
        return "学习大厅"
    }

    /**
     * Runs once from initView. The order matters: the adapter is built before the list gets it,
     * and the empty view is set before statusLayout is looked up inside it.
     */
    private fun initData(view: View) {
        data = arrayListOf()
        adapter = StudyAndLifeAdapter(data, this, context as BaseActivity)
        Log.e("initData", "isPlayVideo:$isPlayVideo")
        // This is the only place isPlayVideo reaches the adapter, so it must be set before
        // initView runs for the adapter to see it.
        adapter.setPlayVideo(isPlayVideo)
        // Two spans per row; StudyAndLifeSpanSizeLookup decides for each item how many of the two
        // spans it takes.
        val manager = GridLayoutManager(context, 2)
        view.findViewById<RecyclerView>(ViewIds.rv_list).layoutManager = manager
        adapter.setGridSpanSizeLookup(StudyAndLifeSpanSizeLookup(this))
        // Load-more fires once the list is within five items of its end, so the next page is
        // requested before the bottom is reached.
        adapter.loadMoreModule?.preLoadNumber = 5
        view.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).setOnRefreshListener(
                LearningHallRefreshListener(
                        this
                )
        )
        view.findViewById<RecyclerView>(ViewIds.rv_list).adapter = adapter
        adapter.setEmptyView(R.layout.list_status_layout)
        adapter.loadMoreModule?.isEnableLoadMore = true
        adapter.loadMoreModule?.setOnLoadMoreListener(this)
        // Only works because setEmptyView has already created emptyLayout.
        statusLayout = adapter.emptyLayout?.findViewById(R.id.status)
        statusLayout?.setEmptyText("还没有数据哟！")
        statusLayout?.setOnReloadListener(
                LearningHallReloadListener(
                        this
                )
        )
        registerReceivers()

        view.findViewById<RecyclerView>(ViewIds.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settled state is handled. A refresh in progress suppresses video start
                // and release, but the position bookkeeping below still runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val refreshLayout = view.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout)
                    if (!refreshLayout.isRefreshing) {
                        // While svlog is true and videos may auto-play, the player in child 0 is
                        // used, or in child 1 if child 0 has none. It is started unless already
                        // playing, and the play-video setting is then saved as false. While svlog
                        // is false, every player is released.
                        if (svlog) {
                            if (isPlayVideo) {
                                var videoView: Jzvd? = recyclerView.getChildAt(0)?.findViewById(R.id.normal_video_player)
                                if (videoView == null) {
                                    videoView = recyclerView.getChildAt(1)?.findViewById(R.id.normal_video_player)
                                }
                                if (videoView?.state != Jzvd.STATE_PLAYING) {
                                    videoView?.startVideo()
                                    if (videoView != null && isPlayVideo) {
                                        AppSettings.getInstance().savePlayVideo(false)
                                    }
                                }
                            }
                        } else {
                            Jzvd.releaseAllVideos()
                        }
                    }
                    if (recyclerView.layoutManager is GridLayoutManager) {

                        val layoutManager = recyclerView.layoutManager as GridLayoutManager

                        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // lastPoistion only ever grows. Scrolling back up leaves it at the
                        // furthest point reached.
                        if (lastPoistion < findLastVisibleItemPosition) {
                            lastPoistion = findLastVisibleItemPosition
                        }
                        visiableItem.clear()
                        val i = layoutManager.findFirstVisibleItemPosition()
                        val i1 = layoutManager.findLastVisibleItemPosition()
                        for (x in i..i1) {
                            visiableItem.add(x)
                        }
                    }
                }
                // Glide.with needs a live activity, so the image-request handling below is skipped
                // once the activity is destroyed.
                if (activity.isDestroyed) return
                when (newState) {
                    // Image requests are paused while the finger drags the list and resumed when
                    // it stops. The settling state changes neither.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (Glide.with(activity).isPaused) {
                            Glide.with(activity).resumeRequests()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (!Glide.with(activity).isPaused) {
                            Glide.with(activity).pauseRequests()
                        }
                    }
                }
            }

            // Runs on every scroll step, so uploadLastPoistion tracks the furthest row reached
            // even without an idle state. getChildAt indexes attached child views, not adapter
            // positions, which is why only the first two children are checked while the list is at
            // its top.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.layoutManager is GridLayoutManager) {
                    if (uploadLastPoistion < (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()) {
                        uploadLastPoistion = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    }
                    if ((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 0) {
                        if (recyclerView.getChildAt(0)?.findViewById<JzvdStd>(R.id.normal_video_player) != null) {
                            svlog = true
                            return
                        }
                        if (recyclerView.getChildAt(1)?.findViewById<JzvdStd>(R.id.normal_video_player) != null) {
                            svlog = true
                            return
                        }
                        svlog = false
                    } else if ((recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 1) {
                        if (recyclerView.getChildAt(0)?.findViewById<JzvdStd>(R.id.normal_video_player) != null) {
                            svlog = true
                            return
                        }
                        if (recyclerView.getChildAt(1)?.findViewById<JzvdStd>(R.id.normal_video_player) != null) {
                            svlog = true
                            return
                        }
                        svlog = false
                    }

                }
            }
        })

        this.view!!.findViewById<MainPageSearchingView>(ViewIds.searching_header)
                .setOnClickListener(SearchClickListener(this))
    }

    /**
     * Before refreshing, the pending request is disposed and the load-more footer is marked
     * complete. This keeps the footer from staying in its loading state after its request is
     * dropped.
     */
    fun autoRefresh() {
        view?.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout)?.let {
            if (disposable != null) {
                disposable?.dispose()
                adapter.loadMoreModule?.loadMoreComplete()
                it.autoRefresh()
            } else {
                it.autoRefresh()
            }
        }
    }

    /**
     * Copies lastPoistion into ssLastPosition only while isPostExposureFeed is false.
     */
    private fun postExposureFeed() {
        if (!isPostExposureFeed) {
            ssLastPosition = lastPoistion // 曝光需要
        }
    }

    private var ssUploadLastPosition: Int = 0
    private var ssStartPosition: Int = 0
    /**
     * Sends one exposure event per card from ssStartPosition to uploadLastPoistion, then moves
     * ssStartPosition one past the end, so each position is reported once across calls. Example:
     * start 0 and furthest 7 reports 0..7 and leaves start 8. A later furthest of 12 reports
     * 8..12. A call returns at once when nothing past ssUploadLastPosition has been seen.
     */
    private fun postSsExposureFeed() {
        if (uploadLastPoistion <= ssUploadLastPosition) {
            return
        }
        val adapterData = adapter.data
        if (adapterData != null) {
            var bo: StudyAndLifeBO?
            if (uploadLastPoistion >= adapterData.size) {
                // Clamps the end to the last data index; with 20 cards and a furthest position of
                // 21 it becomes 19.
                uploadLastPoistion = adapterData.size - 1
            }
            for (i in ssStartPosition..uploadLastPoistion) {
                bo = adapterData[i]
                ssUploadLastPosition = i
                if (i == uploadLastPoistion) {
                    ssStartPosition = uploadLastPoistion + 1
                }
                if (bo != null) {
                    // Card types map to tracker labels. Types 101, 102, 9/13 and 6/7/8/12 report
                    // the card id. Group types 23, 22 and 21 report the group id, and only when
                    // groupInfo is present. Type 104 reports liveRoomID and 105 reports
                    // channelName. Any other type sends nothing.
                    if (bo.cardType === 101) {
                        EventTracker.exposure("答疑", bo.cardData?.id!!.toString())
                    } else if (bo.cardType === 102) {
                        EventTracker.exposure("Live", bo.cardData?.id!!.toString())
                    } else if (bo.cardType === 9 || bo.cardType === 13) {
                        EventTracker.exposure("长视频", bo.cardData?.id!!.toString())
                    } else if (bo.cardType === 6 || bo.cardType === 7 || bo.cardType === 8 || bo.cardType === 12) {
                        EventTracker.exposure("日记", bo.cardData?.id!!.toString())
                    } else if (bo.cardType === 23) {
                        val groupInfo = bo.cardData?.group?.groupInfo
                        if (groupInfo != null) {
                            EventTracker.exposure("讨论组", groupInfo.id.toInt().toString())
                        }
                    } else if (bo.cardType === 22) {
                        val groupInfo = bo.cardData?.group?.groupInfo
                        if (groupInfo != null) {
                            EventTracker.exposure("打卡群", groupInfo.id.toInt().toString())
                        }
                    } else if (bo.cardType === 21) {
                        val groupInfo = bo.cardData?.group?.groupInfo
                        if (groupInfo != null) {
                            EventTracker.exposure("契约群", groupInfo.id.toInt().toString())
                        }
                    } else if (bo.cardType === 104) {
                        EventTracker.exposure("自习室房间", bo.cardData?.liveRoomID!!.toString())
                    } else if (bo.cardType === 105) {
                        EventTracker.exposure("树洞频道", bo.cardData?.channelName?.toString())
                    }
                }
            }
        }
    }

    /**
     * Listens for Wi-Fi state and connectivity broadcasts. It is registered on the host activity,
     * and onDestroy unregisters it from the same activity.
     */
    private fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Players are released or started only when the host activity is the app's top
                // activity, compared by hashCode.
                val topActivity = BaseApplication.app.getTopActivity()
                // Broadcasts are ignored while the fragment is not visible.
                if (isVisible) {
                    // The player and the cover are each looked up in child 0 first, then in child
                    // 1 if child 0 has none.
                    var videoView: JzvdStd? = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(0)?.findViewById(R.id.normal_video_player)
                    val ivCover = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(0)?.findViewById<View>(R.id.iv_cover)
                    if (videoView == null) {
                        videoView = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(1)?.findViewById(R.id.normal_video_player)
                    }
                    var ivCover2 = ivCover
                    if (ivCover == null) {
                        ivCover2 = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(1)?.findViewById<View>(R.id.iv_cover)
                    }
                    // When the Wi-Fi state is anything but enabled and Wi-Fi is not connected, the
                    // player is hidden and the cover shown. All players are also released if this
                    // activity is on top.
                    if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent?.action) {
                        val old = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                        if (old != WifiManager.WIFI_STATE_ENABLED) {
                            if (!SystemUtils.isWifiConnected()) {
                                videoView?.visibility = View.GONE
                                if (topActivity != null && topActivity.hashCode() == activity.hashCode()) {
                                    Jzvd.releaseAllVideos()
                                }
                                ivCover2?.visibility = View.VISIBLE
                            }
                        }
                    }
                    if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val ni = manager.activeNetworkInfo
                        // Only an available, connected Wi-Fi network counts; mobile data never
                        // restarts a video here.
                        if (ni != null && NetworkInfo.State.CONNECTED == ni.state && ni.isAvailable && ni.type == ConnectivityManager.TYPE_WIFI) {
                            if (isPlayVideo) {
                                // With auto-play on and a player near the top, the cover is hidden
                                // and the player shown. It is started only when the activity is on
                                // top and the player is not in STATE_PLAYING or state 1.
                                if (svlog) {
                                    ivCover2?.visibility = View.GONE
                                    videoView?.visibility = View.VISIBLE
                                    if (topActivity != null && topActivity.hashCode() == activity.hashCode()) {
                                        if (videoView?.state != Jzvd.STATE_PLAYING && videoView?.state != 1) {
                                            videoView?.startVideo()
                                            if (videoView != null && isPlayVideo) {
                                                AppSettings.getInstance().savePlayVideo(false)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        activity.registerReceiver(broadcastReceiver, filter)
    }

    /**
     * Turns off the pull-to-refresh spinner if it is showing.
     */
    fun stopFresh() {
        val refreshLayout = view?.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout)
        if (refreshLayout != null && refreshLayout.isRefreshing) {
            view?.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout)?.setRefreshing(false)
        }
    }

    override fun doBusiness(savedInstanceState: Bundle?) {
    }

    override fun initView(rootView: View?) {
        // Requires a non-null root view; the !! throws otherwise.
        initData(rootView!!)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The first page is requested here, when the fragment first becomes visible, not when the
        // view is created.
        autoRefresh()
    }

    /**
     * 继续自动播放视频
     */
    fun countuePlayVideo() {
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread. VideoAutoPlayRunnable runs 200 ms later.
        Handler().postDelayed(VideoAutoPlayRunnable(this), 200)
    }

    /**
     * Does nothing offline. Otherwise it asks SessionManager for a session id and passes a
     * DiaryLikeListener holding the diary. The position argument is not used here.
     */
    override fun like(bo: StudyDiaryBO, position: Int) {
        if (!SystemUtils.isNetworkAvailable()) {
            return
        }
        SessionManager.getSessionId(activity as BaseActivity, DiaryLikeListener(bo))
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver?.let {
            activity.unregisterReceiver(it)
        }
    }

    /**
     * All players are released first, then the exposure snapshot and the exposure report run in
     * that order.
     */
    override fun onFragmentPause() {
        super.onFragmentPause()
        Jzvd.releaseAllVideos()

        postExposureFeed()
        postSsExposureFeed()
    }

    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Returns at once unless videos may auto-play. After an idle scroll, each visible position 0
     * or 1 holding a type 13 card has the player in the child at that index started, if visible.
     * The position is used as the child index, which lines up only while the list sits at its top.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        if (!isPlayVideo) {
            return
        }
        if (visiableItem.isNotEmpty()) {
            visiableItem.forEach {
                if (it == 0 || it == 1) {
                    if ((adapter.data[it] as StudyAndLifeBO).cardType == 13) {
                        val videoView: Jzvd? = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(it)?.findViewById(R.id.normal_video_player)
                        if (videoView?.visibility == View.VISIBLE) {
                            videoView.startVideo()
                            if (isPlayVideo) {
                                AppSettings.getInstance().savePlayVideo(false)
                            }
                        }
                    }
                }
            }
        } else {
            // No idle scroll has happened yet. Child 0's player is started if it exists; otherwise
            // child 1's player is started, but only if visible.
            var videoView: Jzvd? = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(0)?.findViewById(R.id.normal_video_player)
            if (videoView != null) {
                videoView.startVideo()
            } else {
                videoView = view?.findViewById<RecyclerView>(ViewIds.rv_list)?.getChildAt(1)?.findViewById(R.id.normal_video_player)
                if (videoView?.visibility == View.VISIBLE) {
                    videoView.startVideo()
                }
            }
        }
    }


    /**
     * Whether this page auto-plays videos. It is false by default, so nothing plays unless it is
     * set before use. initData, the scroll listener, the receiver and onFragmentResume all read
     * it.
     */
    var isPlayVideo = false

    override fun onLoadMore() {
        // Exposure is flushed only when the current page is even. Example: page 2 flushes and
        // requests 3, then page 3 requests 4 without flushing.
        if (page % 2 == 0) {
            postExposureFeed()
            postSsExposureFeed()
        }
        page++
        getListData(page)
    }

    /**
     * 请求列表数据
     *
     * @param page 页数
     */
    fun getListData(page: Int) {
        // Offline, the request is never made. A toast is shown, the status layout gets status 3,
        // the refresh spinner stops, load-more is marked failed, and disposable keeps its old
        // value.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false)

            statusLayout?.setStatus(3)

            stopFresh()
            adapter.loadMoreModule?.loadMoreFail()

            return
        }

        // All players are released before each load, because the rows holding them may be
        // replaced.
        Jzvd.releaseAllVideos()

        // The request's Disposable is kept so autoRefresh can cancel it. LoadDataCallback receives
        // this fragment and the page number.
        disposable = HomeCall.Companion.obtain.getLearningHallData(
                page,
                LoadDataCallback(
                        this,
                        page
                ),
                LoadFailureHandler(
                        this
                )
        )
    }

    /**
     * Rewrites cardType and type in place on bean.list and returns that same list, or null when
     * the bean has no list. Each card also gets successTime set to the current time.
     */
    fun arrangementData(bean: StudyAndLifeBean): ArrayList<StudyAndLifeBO>? {
        val list = bean.list
        // On page 1 only the first official card is checked; the loop stops there whether or not
        // it was rewritten. If that card is type 6 or 7, it becomes type 12 with type 1, so the
        // next loop keeps it as 12.
        if (page == 1) {
            list?.let {
                for (i in it.indices) {
                    if (it[i].isOfficial) {
                        if (it[i].cardType === 7 || it[i].cardType === 6) {
                            it[i].cardType = 12
                            it[i].type = 1
                        }
                        break
                    }
                }
            }
        }
        list?.let {
            for (i in it.indices) {
                // Type 1 cards map 10 to 11, 8 to 12, and 9 or 6 to 13. Type 7 is left as is, so
                // it falls to -2 below unless the page-1 rewrite already made it 12.
                if (it[i].type == 1) {
                    if (it[i].cardType === 10) {
                        it[i].cardType = 11
                    } else if (it[i].cardType === 8) {
                        it[i].cardType = 12
                    } else if (it[i].cardType === 7) {
                    } else if (it[i].cardType === 9) {
                        it[i].cardType = 13
                    } else if (it[i].cardType === 6) {
                        // 长视频类型
                        it[i].cardType = 13
                    }
                    // Any type 1 card not ending as 11, 12 or 13 is marked -2.
                    if (it[i].cardType !== 11 &&
                            it[i].cardType !== 13 &&
                            it[i].cardType !== 12) {
                        it[i].cardType = -2
                    }
                }
                if (it[i].type == 2) {
                    // A type 106 card becomes 23, 22 or 21 for groupInfo.type 1, 2 or anything
                    // else. Each such card must carry groupInfo; the !! throws otherwise.
                    if (it[i].cardType === 106) {
                        val groupInfo = it[i].cardData.group.groupInfo
                        if (groupInfo!!.type == 1) {
                            it[i].cardType = 23
                        } else {
                            val groupInfo1 = it[i].cardData.group.groupInfo
                            if (groupInfo1!!.type == 2) {
                                it[i].cardType = 22
                            } else {
                                it[i].cardType = 21
                            }
                        }
                    }
                    // 101 答疑 102 Live 104 自习室房间 105 树洞频道 106 小组
                    if (it[i].cardType !== 10 &&
                            it[i].cardType !== 8 &&
                            it[i].cardType !== 7 &&
                            it[i].cardType !== 9 &&
                            it[i].cardType !== 6 &&
                            it[i].cardType !== 4 &&
                            it[i].cardType !== 3 &&
                            it[i].cardType !== 1 &&
                            it[i].cardType !== 2 &&
                            it[i].cardType !== 5 &&
                            it[i].cardType !== 101 &&
                            it[i].cardType !== 102 &&
                            it[i].cardType !== 22 &&
                            it[i].cardType !== 21 &&
                            it[i].cardType !== 23 &&
                            it[i].cardType !== 104 &&
                            it[i].cardType !== 105) {
                        // Any type 2 card whose cardType is outside the listed set is marked -1.
                        it[i].cardType = -1
                    }
                }
                it[i].cardData.successTime = System.currentTimeMillis()
            }
        }
        return list
    }

    /**
     * The event codes act only on this page's adapter and counters.
     */
    override fun onReceiveEvent(message: EventMessage<*>?) {
        when (message?.code) {
            // Reply-count changes go to the card at adapter.clickedPosition. A negative position
            // means no card, and the event is ignored.
            2000006 -> if (adapter.clickedPosition > -1) {
                val cardData = (adapter.data[adapter.clickedPosition] as StudyAndLifeBO).cardData
                cardData.replyCount = cardData.replyCount + 1
                adapter.notifyItemChanged(adapter.clickedPosition)
            }
            2000100 -> if (adapter.clickedPosition > -1) {
                val cardData = (adapter.data[adapter.clickedPosition] as StudyAndLifeBO).cardData
                cardData.replyCount = cardData.replyCount - 1
                adapter.notifyItemChanged(adapter.clickedPosition)
            }
            // Only events tagged with this page's text reset the exposure flag.
            70000002 -> if (message?.data as? String == "学习大厅") {
                isPostExposureFeed = false
            }
            70000001 ->
                if (message?.data as? String == "学习大厅") {
                    isPostExposureFeed = false
                    // Points startPoistion one past the last snapshot, then saves a value built
                    // from the key and app.uid under that key.
                    startPoistion = ssLastPosition + 1

                    val app = BaseApplication.app
                    SpUtils.saveString("SP_STUDY_AND_LIFE_ERROR", "SP_STUDY_AND_LIFE_ERROR" + app.uid, null)
                }
            // Like events change the card at clickedPosition only when the event's diary id
            // matches that card's id. The like flag is set and the like count goes up by one.
            2000002 -> if (message is StudyDiaryEvent) {
                if (adapter.clickedPosition > -1) {
                    val studyDuaryId = message.studyDuaryId
                    val cardData = (adapter.data[adapter.clickedPosition] as StudyAndLifeBO).cardData
                    if (studyDuaryId == cardData.id) {
                        cardData.isLike = true
                        cardData.likeCount = cardData.likeCount + 1
                        adapter.notifyItemChanged(adapter.clickedPosition)
                    }
                }
            }
            // Same match rule as the like event, but clears the flag and lowers the count by one.
            2000101 -> if (message is StudyDiaryEvent) {
                if (adapter.clickedPosition > -1) {
                    val studyDuaryId = message.studyDuaryId
                    val cardData = (adapter.data[adapter.clickedPosition] as StudyAndLifeBO).cardData
                    if (studyDuaryId == cardData.id) {
                        cardData.isLike = false
                        cardData.likeCount = cardData.likeCount - 1
                        adapter.notifyItemChanged(adapter.clickedPosition)
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the first row and then triggers the refresh layout's own auto-refresh.
     */
    fun reClick() {
        view?.findViewById<RecyclerView>(ViewIds.rv_list)?.scrollToPosition(0)
        view?.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout)?.autoRefresh()
    }

    /**
     * Does nothing offline. Otherwise it sends the unlike request with an EmptySubscriber; this
     * method does not change the card.
     */
    override fun unLike(bo: StudyDiaryBO) {
        if (!SystemUtils.isNetworkAvailable()) {
            return
        }
        StudyDiaryRequest.obtain().unLikeStudyDiary(bo.id, EmptySubscriber())
    }

    /**
     * Set only by event 70000001, to one past ssLastPosition.
     */
    private var startPoistion: Int = 0
}
