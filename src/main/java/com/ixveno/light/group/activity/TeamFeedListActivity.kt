/*
 * Shows a team's member feed in a RecyclerView backed by ShareAdapter. When DiaryPresenter reports
 * a like, unlike, delete, share or reply result, the matching list item is updated in place.
 * onCreate first copies the launch extras into fields, then wires the back button, and finally
 * builds the presenter and adapter and starts an automatic refresh that begins loading. Pages are
 * requested through getFeedList from GroupService, and a FeedListObserver carries the cursor for
 * each request. Items are found by getDiaryPosition and getDiaryData, which scan the adapter's
 * data and return -1 or null when nothing matches.
 */
package com.ixveno.light.group.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.activity.diary.mvp.DiaryPresenter
import com.ixveno.light.activity.diary.mvp.DiaryView
import com.ixveno.light.adapter.diary.ShareAdapter
import com.ixveno.light.group.api.GroupService
import com.ixveno.light.jzvd.JzvdStdList
import com.ixveno.light.widget.RecyclerViewVideo
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

class TeamFeedListActivity : BaseActivity(), DiaryView {

    private var teamType: Int = 0
    /**
     * Exposed as a plain field without accessors. It is filled from the GROUP_ID extra and then
     * passed to the adapter, the analytics event and each feed request.
     */
    @JvmField var groupID: Int = 0
    private var builderID: Int = 0
    @JvmField var tailID: Long = 0
    @JvmField var teamID: String = ""

    /**
     * One listener instance, bound to this activity, handles back-button clicks.
     */
    private val mOnListener = TeamFeedBackClickListener(this)
    @JvmField var mEventPresenter: DiaryPresenter? = null
    /**
     * Built on first access by FeedShareAdapterFactory. The first access happens in initData,
     * after the intent has been parsed.
     */
    val mAdapter: ShareAdapter by lazy(FeedShareAdapterFactory(this))

    companion object {
        @JvmStatic
        fun launch(context: Context, groupID: Int, teamID: String, type: Int, builderID: Int) {
            context.startActivity(Intent(context, TeamFeedListActivity::class.java).apply {
                putExtra("GROUP_ID", groupID)
                putExtra("team_id", teamID)
                putExtra("TEAM_TYPE", type)
                putExtra("BUILDER_ID", builderID)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_feed_list)
        // Must run before initData, because the adapter is configured with builderID and groupID,
        // and getTag, passed to the presenter, depends on teamType.
        parseIntent()
        initListener()
        initData()
    }

    private fun initListener() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(mOnListener)
    }

    private fun initData() {
        // The presenter is attached to this view before its onCreate runs, and it records the
        // statistics page name chosen by getTag.
        mEventPresenter = DiaryPresenter().apply {
            attachView(this@TeamFeedListActivity)
            onCreate()
            setStatisticsPage(getTag())
        }

        findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).setOnRefreshListener(TeamFeedRefreshListener(this))
        findViewById<RecyclerViewVideo>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@TeamFeedListActivity)
        }

        mAdapter.setGroupBuilderId(builderID)
        mAdapter.setmCurrentGroupID(groupID)
        mAdapter.setGroup(true)
        mAdapter.isWhiteBg = true
        mAdapter.setShowReplyList(true)
        mAdapter.setOnLoadMoreListener(FeedLoadMoreListener(this))
        mAdapter.setOnRefreshListener(FeedRefreshAction(this))
        findViewById<RecyclerViewVideo>(ViewIds.recycler_view).adapter = mAdapter
        mAdapter.setEmptyText(R.string.list_empty)

        //获取数据
        findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).autoRefresh()
    }

    fun checkTeamUpdate() {
        // Both timestamps come from the SP_TEAM store under keys built from teamID and the current
        // uid. For example, team "t1" and uid 5 give "t1_SP_TEAM_FILE_UPDATE_5".
        val spUpdateTeamFileTime = SpUtils.getLong("SP_TEAM", "${teamID}_SP_TEAM_FILE_UPDATE_${BaseApplication.app.uid}")
        val spUpdateTeamNoticeTime = SpUtils.getLong("SP_TEAM", "${teamID}_SP_TEAM_NOTICE_UPDATE_${BaseApplication.app.uid}")
        if (spUpdateTeamFileTime > 0) {
        } else if (spUpdateTeamNoticeTime > 0) {
        }
    }

    private fun parseIntent() {
        if (intent != null) {
            // An absent int extra falls back to 0, so getTag then picks the discussion-group page
            // name.
            teamType = intent.getIntExtra("TEAM_TYPE", 0)
            groupID = intent.getIntExtra("GROUP_ID", 0)
            teamID = intent.getStringExtra("team_id")
            builderID = intent.getIntExtra("BUILDER_ID", 0)
        }
    }

    override fun onBackPressed() {
        // Logs the back click, with the page tag and groupID, before the default back handling
        // runs.
        EventTracker.pageClickEvent(BaseApplication.app.fromPage, tag, "返回", groupID.toString(), "")
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()

        //要销毁自定义视频
        Jzvd.releaseAllVideos()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // All players are released first. The player at JzvdStdList.currentListPoistion is then
        // restarted, but only if that position is not -1, its view is visible and it is not
        // already playing.
        Jzvd.releaseAllVideos()
        val jzvdStdPosition = JzvdStdList.currentListPoistion
        if (jzvdStdPosition > -1 && findViewById<RecyclerViewVideo>(ViewIds.recycler_view) != null && mAdapter != null) {
            // Returns null when the row at that position has no bound view for the player id,
            // which skips the restart.
            val videoItem = mAdapter.getViewByPosition(jzvdStdPosition, R.id.normal_video_player)
            if (videoItem != null && videoItem is JzvdStd) {
                val player: JzvdStd = videoItem
                // The cast to Jzvd is used to read the player's state.
                if (player.visibility == View.VISIBLE && (player as Jzvd).state != Jzvd.STATE_PLAYING) {
                    player.startVideo()
                }
            }
        }
    }

    override fun onReceiveEvent(message: EventMessage<*>?) {
        message?:return

        when(message.code) {
        }
    }

    override fun getTag(): String {
        // Maps teamType to the analytics page name: 3 and 2 have their own names, and any other
        // value uses the discussion-group name.
        return when(teamType) {
            3 -> "契约群成员动态页"
            2 -> "打卡群成员动态页"
            else -> "讨论组成员动态页"
        }
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun getRootView(): View {
        return findViewById<ConstraintLayout>(ViewIds.cl_root)
    }

    override fun getAct(): Activity {
        return this
    }

    /**
     * When offline, this marks the adapter's load-more as failed and shows a toast instead of
     * sending a request. The cursor goes both to the service and to the observer that handles the
     * response.
     */
    fun getFeedList(tailID: Long) {
        if (!SystemUtils.isNetworkAvailable()) {
            mAdapter.loadMoreFail()
            showToast(R.string.network_is_not_available, false)
            return
        }
        GroupService.obtain().getMemberFeed(groupID, tailID, FeedListObserver(this, tailID))
    }

    override fun postSuccess(studyDiaryBO: StudyDiaryBO) {

    }

    /**
     * A missing diary gives position -1, and getDiaryData then returns null, so nothing changes.
     * The item is updated only when the app's top activity hashes differently from this activity.
     * For example, likeCount 4 becomes 5 and the row is redrawn.
     */
    override fun likeSuccess(diaryId: Long) {
        val diaryPosition = getDiaryPosition(diaryId)
        //赞数加 1
        val diaryBO = getDiaryData(diaryPosition)
        if (diaryBO != null) {
            val hashCode = hashCode()
            if (BaseApplication.app.topActivity.hashCode() != hashCode) {
                diaryBO.isLike = true
                diaryBO.likeCount += 1
                mAdapter.refreshNotifyItemChanged(diaryPosition)
            }
        }
    }

    /**
     * Mirrors likeSuccess under the same top-activity check, clearing isLike and lowering
     * likeCount by one.
     */
    override fun cancelLikeSuccess(diaryId: Long) {
        val diaryPosition = getDiaryPosition(diaryId)
        //赞数减 1
        val diaryBO = getDiaryData(diaryPosition)
        if (diaryBO != null) {
            val hashCode = hashCode()
            if (BaseApplication.app.topActivity.hashCode() != hashCode) {
                diaryBO.isLike = false
                diaryBO.likeCount -= 1
                mAdapter.refreshNotifyItemChanged(diaryPosition)
            }
        }
    }

    override fun deleteSuccess(diaryId: Long) {
        val diaryPosition = getDiaryPosition(diaryId)
        // A position of -1 means the diary is not in the list, so nothing is removed.
        if (diaryPosition != -1) {
            mAdapter.remove(diaryPosition)
        }
    }

    /**
     * Unlike the like handlers, this has no top-activity check, so the share count always rises
     * when the item is found.
     */
    override fun shareSuccess(diaryId: Long) {
        //分享
        val diaryPosition = getDiaryPosition(diaryId)
        val diaryBO = getDiaryData(diaryPosition)
        if (diaryBO != null) {
            diaryBO.shareCount += 1
            mAdapter.refreshNotifyItemChanged(diaryPosition)
        }
    }

    /**
     * The new reply is put at the front of the list. A null reply list is replaced by a new one,
     * which is assigned back to the item. For example, replyCount 3 becomes 4.
     */
    override fun replySuccess(diaryId: Long, replyBO: ReplyBO) {
        val diaryPosition = getDiaryPosition(diaryId)
        val diaryBO = getDiaryData(diaryPosition)
        if (diaryBO != null) {
            // 回复插到列表最前，回复数加 1
            var replyList = diaryBO.replyList
            if (replyList == null) {
                replyList = java.util.ArrayList()
            }
            replyList.add(0, replyBO)
            val replyCount: Int = diaryBO.replyCount
            diaryBO.replyCount = (replyCount + 1)
            diaryBO.replyList = (replyList)
            mAdapter.refreshNotifyItemChanged(diaryPosition)
            return
        }
    }

    /**
     * Returns null for an out-of-range position, including -1, and for any entry that is not a
     * StudyDiaryBO.
     */
    fun getDiaryData(position: Int): StudyDiaryBO? {
        return if (position < 0 || position >= mAdapter.data.size) {
            null
        } else mAdapter.data.get(position) as? StudyDiaryBO
    }

    /**
     * A linear scan that returns the index of the first StudyDiaryBO whose id matches. It returns
     * -1 for an empty list or when there is no match.
     */
    fun getDiaryPosition(diaryId: Long): Int {
        val backlogBOs: List<Any?>? = if (mAdapter == null) null else mAdapter.data
        if (backlogBOs != null && backlogBOs.size != 0) {
            val size = backlogBOs.size
            for (i in 0 until size) {
                val `object` = backlogBOs.get(i)
                if (`object` is StudyDiaryBO) {
                    val backlogItem: StudyDiaryBO = `object`
                    if (backlogItem.id == diaryId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * This overload takes an Int author id rather than a Long diary id. It collects the index of
     * every StudyDiaryBO whose author id matches. It returns null when the adapter data is empty,
     * and an empty list when no item matches.
     */
    fun getDiaryPosition(authorId: Int): List<Int>? {
        val backlogBOs: List<Any?>? = if (mAdapter == null) null else mAdapter.data
        if (backlogBOs != null && backlogBOs.size != 0) {
            val arrayList = java.util.ArrayList<Int>()
            val size = backlogBOs.size
            for (i in 0 until size) {
                if (backlogBOs.get(i) is StudyDiaryBO) {
                    val item: StudyDiaryBO = backlogBOs.get(i) as StudyDiaryBO
                    if (item != null && item.author != null && item.author.id == authorId) {
                        arrayList.add(i)
                    }
                }
            }
            return arrayList
        }
        return null
    }
}
