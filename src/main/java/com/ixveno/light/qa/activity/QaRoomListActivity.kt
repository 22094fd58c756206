/*
 * Keeps two lists in step: the room row, paged by mPage through QaRepository.getRoomList, and the
 * askers of the selection made through checkRoom. A room's askers load in two phases through
 * loadMore: unanswered pages until notAnswerEndMap marks them done, then answered pages. The
 * callback objects given to QaRepository write results, next pages and end flags back into the
 * maps keyed by room id. A change of selection disposes mCurrentRequest and mDisposable before
 * anything is requested, and refreshRoomState replaces the countdown ticker.
 */
package com.ixveno.light.qa.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.network.QaRepository
import com.ixveno.light.qa.adapter.QaInfoAdapter
import com.ixveno.light.qa.adapter.QaRoomAdapter
import com.ixveno.light.qa.widget.QaRoomLoadMoreView
import com.ixveno.light.share.ForwardDataBuilder
import com.ixveno.light.share.activity.ForwardingActivity
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.widget.TopToolbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * 我的答疑: my rooms in a row on top ("未回答" gathers the unanswered questions of all rooms), the
 * selected room's countdown and actions, and below it the askers of the selected room, unanswered
 * first, then answered. Each room keeps its loaded askers and paging while another is selected.
 */
class QaRoomListActivity : BaseActivity() {

    val roomAdapter: QaRoomAdapter by lazy(RoomAdapterProvider(this))
    val qaAdapter: QaInfoAdapter by lazy(RoomInfoAdapterProvider(this))
    val morePopup by lazy(RoomDialogFactory(this))
    val actionDialog by lazy(RoomReportDialogFactory(this))

    // per room id (0 = all rooms): loaded askers, next page and end flag of both lists
    val roomQaDataMap by lazy(ListSparseArrayFactory.INSTANCE)
    /**
     * Next unanswered page for each room id. A missing entry reads as 1.
     */
    val notAnswerPageMap by lazy(IntSparseArrayFactory.INSTANCE)
    /**
     * Next answered page for each room id, which requestAnsweredList reads with a default of 1.
     */
    val answeredPageMap by lazy(SelectedIndexFactory.INSTANCE)
    /**
     * True for a room id once its unanswered askers are exhausted. loadMore then switches to the
     * answered list.
     */
    val notAnswerEndMap by lazy(CheckedStateFactory.INSTANCE)
    /**
     * True for a room id once its answered askers are exhausted. checkRoom reads it to restore a
     * real room's end state.
     */
    val answeredEndMap by lazy(ExpandedStateFactory.INSTANCE)

    /**
     * Disposed together with mCurrentRequest on every change of selection and on destroy.
     */
    @JvmField var mDisposable: Disposable? = null
    @JvmField var mCurrentRequest: Disposable? = null
    /**
     * The one-second countdown ticker. It is replaced on each refreshRoomState, so only one runs
     * at a time.
     */
    @JvmField var mCountdownDisposable: Disposable? = null

    /** Next page of the room list. */
    var mPage = 1
    /**
     * Position in roomAdapter of the selected room. null means 未回答 is selected.
     */
    private var mSelectedPosition: Int? = null
    /**
     * Id of the selection, 0 for 未回答. It is the key into every per-room map.
     */
    private var mRoomId = 0

    override fun getTag(): String = "我的答疑"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qa_room_list)
        findViewById<TopToolbar>(R.id.toolbar).setClickListerer(RoomToolbarClickListener(this))
        val menuClick = MoreMenuClickListener(this)
        findViewById<View>(R.id.tv_not_answer).setOnClickListener(menuClick)
        findViewById<View>(R.id.iv_action).setOnClickListener(menuClick)
        loadRoomList()
    }

    override fun onDestroy() {
        // All three subscriptions are released, so no request result or countdown tick reaches the
        // destroyed activity.
        mDisposable?.dispose()
        mCurrentRequest?.dispose()
        mCountdownDisposable?.dispose()
        super.onDestroy()
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    fun initRoomAdapter(): QaRoomAdapter {
        val adapter = QaRoomAdapter()
        adapter.setOnItemClickListener(RoomItemClickListener(this))
        adapter.loadMoreModule?.loadMoreView = QaRoomLoadMoreView()
        adapter.loadMoreModule?.setOnLoadMoreListener(QaRoomLoadMoreListener(this))
        adapter.setOnRefreshListener(QaRoomListRetryHandler(this)::retryLoad)
        findViewById<RecyclerView>(R.id.rv_room).adapter = adapter
        return adapter
    }

    fun initQaAdapter(): QaInfoAdapter {
        val adapter = QaInfoAdapter()
        adapter.setOnItemClickListener(RoomDetailClickListener(adapter, this))
        adapter.setOnItemLongClickListener(RoomLongClickListener(adapter, this))
        adapter.loadMoreModule?.setOnLoadMoreListener(RoomLoadMoreListener(this))
        findViewById<RecyclerView>(R.id.rv_qa).adapter = adapter
        return adapter
    }

    fun loadRoomList() {
        // Only the first page shows the full loading state; later pages use the load-more footer.
        if (mPage == 1) showLoading()
        QaRepository.getRoomList(mPage, RoomListLambda(this), QaRoomLoadMoreFailAction(this)::failLoadMore)
    }

    fun setNoAnswerNumber(number: Int) {
        findViewById<TextView>(R.id.tv_not_answer_num).text = number.toString()
    }

    /**
     * Index of the room with that id among the loaded rooms, or null when it is absent. null is
     * also the value checkRoom takes for 未回答.
     */
    fun getRoomPosition(roomId: Int): Int? = roomAdapter.data.indexOfFirst { it.id == roomId }.takeIf { it >= 0 }

    /**
     * Selects the room at position, or "未回答" (all rooms) for null, and shows its askers: the ones
     * already loaded for it, else its first page.
     */
    fun checkRoom(position: Int?) {
        // Pending loads are dropped first, so results for the previous selection are not shown
        // under the new one.
        mCurrentRequest?.dispose()
        mDisposable?.dispose()
        mSelectedPosition = position
        mRoomId = if (position == null) 0 else roomAdapter.data[position].id
        // -1 stands for no room position when 未回答 is chosen.
        roomAdapter.setSelectedPosition(position ?: -1)
        findViewById<View>(R.id.tv_not_answer).isSelected = position == null
        refreshRoomState()
        val loaded = roomQaDataMap.get(mRoomId)
        if (loaded != null) {
            qaAdapter.setNewData(loaded)
            // For 未回答 the unanswered end flag decides. For a room the answered flag decides, since
            // its answered list is loaded after the unanswered one.
            val ended = if (mRoomId == 0) notAnswerEndMap.get(0, false) else answeredEndMap.get(mRoomId, false)
            if (ended) qaAdapter.loadMoreEnd(true) else qaAdapter.loadMoreComplete()
            return
        }
        // Cleared before the first page, so the previous selection's askers do not show while
        // loading.
        qaAdapter.setNewData(null)
        showLoading()
        requestNotAnswerList(mRoomId)
    }

    /**
     * Countdown and actions of the selected room; hidden while "未回答" is selected.
     */
    fun refreshRoomState() {
        // The previous ticker is stopped first, so switching rooms never leaves two countdowns
        // running.
        mCountdownDisposable?.dispose()
        val position = mSelectedPosition
        findViewById<View>(R.id.ll_room_info).visibility = if (position == null) View.GONE else View.VISIBLE
        if (position != null) {
            // Ticks at once and then every second on the main thread. The consumer keeps the room
            // captured here, so a change of room must call this again.
            mCountdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QaRoomCountdownConsumer<Any>(this, roomAdapter.data[position]))
        }
    }

    fun loadMore() {
        // Unanswered pages come first. Only after they end does loading continue with answered
        // ones, always for the current selection.
        if (!notAnswerEndMap.get(mRoomId, false)) requestNotAnswerList(mRoomId)
        else requestAnsweredList(mRoomId)
    }

    private fun requestNotAnswerList(roomId: Int) {
        // The page is boxed in a Ref, so the result callback holds the same holder with the page
        // that was requested.
        val page = Ref.ObjectRef<Int>()
        page.element = notAnswerPageMap.get(roomId, 1)
        QaRepository.getQaNotAnswerList(roomId, page.element, RoomListPageResultCallback(this, roomId, page)::invoke,
            RoomListLoadFailedCallback(this)::loadFailed, RoomListDisposableCallback(this)::invoke)
    }

    fun requestAnsweredList(roomId: Int) {
        val page = Ref.ObjectRef<Int>()
        page.element = answeredPageMap.get(roomId, 1)
        QaRepository.getQaAnsweredList(roomId, page.element, RoomListPageLoadedCallback(this, roomId, page)::invoke,
            RoomListLoadMoreErrorCallback(this)::loadFailed, QaRoomDisposableSetter(this)::invoke)
    }

    /**
     * Closes the selected room (confirmed in the action popup).
     */
    fun onMenuClose() {
        // Does nothing while 未回答 is selected.
        val position = mSelectedPosition ?: return
        val roomId = Ref.IntRef()
        roomId.element = roomAdapter.data[position].id
        // The id is read before the request, so the callback gets the room that was closed even if
        // the selection changes in the meantime.
        QaRepository.closeQaRoom(this, roomId.element, RoomMarkAnsweredCallback(this, roomId)::markAnswered)
    }

    /**
     * Forwards the selected room.
     */
    fun share() {
        val position = mSelectedPosition ?: return
        val info = roomAdapter.data[position]
        // end_time is parsed with the English date-time pattern, and a null parse result falls
        // back to 0.
        val forwardData = ForwardDataBuilder.serviceFormatForwardData(null, 22, info.id.toString(), null, null,
            "实时答疑", info.cover.url, 0, 0, info.title, 0,
            DateTimeUtils.DATE_FORMAT_YMDHMS_EN.parse(info.end_time)?.time ?: 0)
        startActivity(Intent(this, ForwardingActivity::class.java).putExtra("forward_data", forwardData))
    }

    companion object {
        /**
         * roomId selects that room once the rooms are loaded; 0 selects "未回答".
         */
        fun launch(context: Context?, roomId: Int = 0) {
            val intent = Intent(context, QaRoomListActivity::class.java)
            intent.putExtra("roomId", roomId)
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }
}
