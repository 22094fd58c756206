/*
 * Hosts the app's four-tab home screen. Clicks on the four bottom bars call switchTab, which hides
 * every known fragment, shows or adds the chosen one under its class-name tag, and recolors the
 * icons, labels and status bar. onCreate builds the views, handles a notification intent on a
 * fresh start and restores the tab saved in onSaveInstanceState. onPostCreate then starts IM
 * receiver registration on a worker thread along with other startup requests. Incoming IM messages
 * reach IMMessageObserver, event-bus codes refresh the to-do badge, and the small nested classes
 * hold the activity so each callback can call back into it.
 */
package com.ixveno.light.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jzvd.Jzvd
import com.netease.nim.uikit.api.UIKitInitStateListener
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.ixveno.light.R
import com.ixveno.light.api.UserRequestManager
import com.ixveno.light.fragment.LearningHallFragment
import com.ixveno.light.fragment.MineFragment
import com.ixveno.light.fragment.TodoFragment
import com.ixveno.light.fragment.WorkbenchFragment
import com.ixveno.light.im.NimInitializer
import com.ixveno.light.im.PopupDisplayHelper
import com.ixveno.light.live.bean.OnlinePayLiveBO
import com.ixveno.light.msg.activity.MessageListActivity
import com.ixveno.light.post.upload.diary.PostUploadManager
import com.ixveno.light.receiver.PushActionHandler
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.light.service.OtherUserLoginService
import com.ixveno.light.service.TaskIntentService
import com.ixveno.light.timeline.util.StreamingInitializer
import com.ixveno.light.download2.StickerAssets
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.db.IMChannelHelper
import com.ixveno.lightlibrary.util.AppConstants
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.MainThreadUtils
import com.ixveno.lightlibrary.util.SPUtils
import com.ixveno.lightlibrary.widget.toast.ToastHelper
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Observable
import java.util.Observer

/**
 * 主页面
 */
class MainActivity : BaseActivity(), Observer {

    /**
     * Tab ids are the values switchTab matches and onSaveInstanceState stores under "tabId".
     */
    companion object {
        const val TAB_TODO = 1
        const val TAB_STUDY = 2
        const val TAB_WORK = 3
        const val TAB_MINE = 4

        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, MainActivity::class.java))
        }

        /**
         * Reuses the caller's intent and only rewrites its target class, so extras such as the IM
         * notification content stay on it for parseIntent.
         */
        fun launch(context: Context, intent: Intent) {
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * On the shared PushActionHandler instance, init is always called before bindJgPushAlias.
         */
        fun bindJgPushAlias(context: Context) {
            PushActionHandler.getInstance().let {
                it.init(context)
                it.bindJgPushAlias()
            }
        }

        /**
         * Only delegates to bindJgPushAlias.
         */
        fun syncNetInfo(context: Context) {
            bindJgPushAlias(context)
        }
    }

    /**
     * Evaluated once, on first read. LiveTypeSupplier always returns 0, so getOnlineLive always
     * queries with type 0.
     */
    private val mLiveType: Int by lazy(LiveTypeSupplier)

    var mineFragment: MineFragment? = null
    var todoFragment: TodoFragment? = null
    var workbenchFragment: WorkbenchFragment? = null
    var learningHallFragment: LearningHallFragment? = null

    /**
     * Set by switchTab to the fragment it just showed or added, and returned by getCurrentPage. It
     * stays null until the first switchTab.
     */
    var currentFragment: Fragment? = null
    /**
     * True between onResume and onPause.
     */
    var isActivityShowing: Boolean = false
    /**
     * Written by IMMessageObserver with the session id of the latest P2P message.
     */
    private var currentContactId: String? = null
    @JvmField
    var mOnlinePayLiveBean: OnlinePayLiveBO? = null
    /**
     * The first back press sets it; the second press or ResetFlagRunnable clears it 1500 ms later.
     * onBackPressed uses it to tell a single press from a double press.
     */
    @JvmField
    var isBackPress: Boolean = false
    private var currentTab = TAB_TODO

    /**
     * A single instance lives for the activity's lifetime, so onDestroy unregisters the very
     * object that either registration path added.
     */
    @JvmField
    val inCommingMsg = IMMessageObserver(this)

    /**
     * Every other tracked activity is finished in onCreate, so this screen becomes the root of
     * what is left. On a fresh start, a notification intent is handled before the default tab is
     * selected, so the tabs are ready when the user comes back from the opened screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        clearActivityTask()

        setFullScreen(false)
        setStatusBarColor(Color.parseColor("#5AC3BE"))

        initView()
        initData()
        if (savedInstanceState == null) {
            parseIntent(intent)
        }

        // After recreation the FragmentManager has already restored the fragments. Finding them by
        // their class-name tags puts them back into the fields, so switchTab hides and shows them
        // rather than adding second copies under the same tags.
        if (savedInstanceState != null) {
            //获取重新启动之前的fragment
            mineFragment =
                supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment?
            todoFragment =
                supportFragmentManager.findFragmentByTag(TodoFragment::class.java.name) as TodoFragment?
            learningHallFragment =
                supportFragmentManager.findFragmentByTag(LearningHallFragment::class.java.name) as LearningHallFragment?
            workbenchFragment =
                supportFragmentManager.findFragmentByTag(WorkbenchFragment::class.java.name) as WorkbenchFragment?
            val tab = savedInstanceState.getInt("tabId")
            switchTab(tab)
        } else {
            //默认进入待办页面
            switchTab(TAB_TODO)
        }
        PopupDisplayHelper.showDialog(rootView)
        initMeishe()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate has finished, so the views and the first tab already exist when the
        // startup work in asyncInit begins.
        asyncInit()
    }

    override fun getTag(): String {
        return "首页"
    }

    /**
     * Walks BaseApplication.mActivitys and does nothing if that list is null. Null entries and
     * every MainActivity instance, including other instances of this screen, are left alone.
     */
    private fun clearActivityTask() {
        val mActivitys = BaseApplication.mActivitys ?: return
        for (activity in mActivitys) {
            if (activity != null && activity !is MainActivity) {
                activity.finish()
            }
        }
    }

    private fun initData() {
    }

    /**
     * The response goes to MainOnlinePayHandler, which is given this activity.
     */
    private fun getOnlineLive() {
        LiveRepository.getOnlinePayLive(mLiveType, MainOnlinePayHandler(this))
    }

    /**
     * Called on the worker thread from ImInitRunnable. If the UI kit has finished init,
     * inCommingMsg is registered at once. Otherwise MainUIKitInitListener registers the same
     * observer in onFinish, so registration happens on either path.
     */
    fun initIMUIKitAndRegisterIMReceiver() {
        if (NimUIKitImpl.isInitComplete()) {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(inCommingMsg, true)
        } else {
            NimUIKitImpl.setInitStateListener(MainUIKitInitListener(this))
        }
    }

    /**
     * Reads a pair from IMChannelHelper: first is an unread count, second is a flag. A count above
     * 0 shows a number badge at least 16dp wide and 16dp high. A count of 0 with the flag set
     * shows an empty 8dp-by-8dp dot. Otherwise the badge is hidden.
     */
    private fun setTodoUnread() {
        val msgData = IMChannelHelper.getUnreadData()
        if (msgData.first > 0) {
            tv_todo_unread?.apply {
                visibility = View.VISIBLE
            }
            // The number is capped: 7 shows "7", 99 shows "99", and 100 or 250 both show "99+".
            tv_todo_unread.text =
                if (msgData.first < 100) msgData.first.toString() else "99+"
            (tv_todo_unread.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                height = DensityUtils.dp2px(16f).toInt()
                matchConstraintMinWidth = DensityUtils.dp2px(16f).toInt()
            }
        } else {
            if (msgData.second) {
                tv_todo_unread?.apply {
                    visibility = View.VISIBLE
                }
                tv_todo_unread.text = ""
                (tv_todo_unread.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    width = DensityUtils.dp2px(8f).toInt()
                    height = DensityUtils.dp2px(8f).toInt()
                }
            } else {
                tv_todo_unread?.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Built by LiveAbnormalDialogProvider on first access, then reused.
     */
    val mLiveDlg2 by lazy(LiveAbnormalDialogProvider(this))

    /**
     * A loading indicator is shown before the request is sent. Type 2 is sent as 1 and any other
     * type as 0, so type 2 becomes 1 and type 1 becomes 0. MainLiveDoneHandler still receives the
     * original type and id.
     */
    fun closeLive(id: String, type: Int) {
        showLoading(false)
        LiveRepository.closeLive(
            this,
            if (type == 2) 1 else 0,
            id,
            MainLiveDoneHandler(this, type, id)
        )
    }

    /**
     * Branches on PostUploadManager.uploadStates. State 1 shows the uploading toast, state 3
     * always shows the error popup, state 2 shows the popup only when the upload is not complete,
     * and any other value does nothing.
     */
    fun showDiaryDialog() {
        when (PostUploadManager.uploadStates) {
            1 -> {
                showToast(R.string.str_upload_diary_is_uploading, false)
            }
            3 -> {
                PostUploadManager.showErrPopupWindow()
            }
            2 -> {
                if (!PostUploadManager.isComplete()) {
                    PostUploadManager.showErrPopupWindow()
                }
            }
        }
    }

    /**
     * Each bottom bar gets a listener bound to one tab id. The numbering is not positional: the
     * workbench bar switches to TAB_WORK (3) and the learning-hall bar to TAB_STUDY (2).
     */
    private fun initView() {
        cl_todo.setOnClickListener(MainTab1ClickListener(this))
        cl_workbench.setOnClickListener(MainTab3ClickListener(this))
        cl_learning_hall.setOnClickListener(MainTab2ClickListener(this))
        cl_mine.setOnClickListener(MainTab4ClickListener(this))
    }

    @Suppress("CheckResult")
    fun asyncInit() {
        // IM receiver registration runs off the main thread at maximum thread priority. The
        // remaining steps below run on the calling thread right away, without waiting for that
        // thread.
        Thread(ImInitRunnable(this)).apply {
            priority = Thread.MAX_PRIORITY
            name = "main_async_init_thread"
        }.start()
        asyncInitMeishe(this)
        getOnlineLive()
        UserRequestManager.obtain().getAuthStatus()
        // Watches the IM login of this account for as long as the app runs.
        startService(Intent(this, OtherUserLoginService::class.java))

        // Posting to cl_todo defers the upload-state check until the main thread reaches the
        // queued message, after the current startup work.
        cl_todo.post(DiaryDialogRunnable(this))
    }

    /**
     * Runs synchronously on the caller's thread; when called from asyncInit, that is the main
     * thread. StreamingInitializer.init is also called by initMeishe during onCreate.
     */
    fun asyncInitMeishe(context: Context) {
        StreamingInitializer.init(context)
        StickerAssets.loadBorder()
        StickerAssets.loadEmoji()
        StickerAssets.loadLearn()
        StickerAssets.loadLifeAsset()
    }

    override fun onResume() {
        super.onResume()
        isActivityShowing = true
        val currentTime = System.currentTimeMillis()
        val bindAccountStatus = SPUtils.getInstance().bindPushAccountStatus
        val bindAccountTime = SPUtils.getInstance().bindPushTime
        // Both values are in milliseconds. For example, if the last bind was stored at time t and
        // now is later than t plus AppConstants.TIME_ONE_MINUTE, outTime is true.
        val outTime = currentTime - bindAccountTime > AppConstants.TIME_ONE_MINUTE
        // The bind task starts when the stored status is false or the last bind is too old, and
        // only if the app's spid is non-empty. Otherwise resuming starts nothing.
        if (!bindAccountStatus || outTime) {
            if (!TextUtils.isEmpty(BaseApplication.app.spid)) {
                TaskIntentService.startTaskService(applicationContext, "Bind_jg_push")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isActivityShowing = false
        NimInitializer.canShowNotification()
    }

    override fun onBackPressed() {
        // The video player gets the press first. When it reports that it handled the press, the
        // double-press logic is skipped.
        if (Jzvd.backPress())
            return
        if (isBackPress) {
            isBackPress = false
            // A second press within the window sends the whole task to the background instead of
            // finishing the activity, so this screen and its fragments stay alive.
            moveTaskToBack(true)
        } else {
            ToastHelper.showCustomToast(
                this, "再按一次退回桌面", R.layout.toast_custom_layout2
            )
            isBackPress = true
            // Opens a 1500 ms window. After it, ResetFlagRunnable clears the flag and the next
            // press shows the hint again.
            MainThreadUtils.postDelayed(ResetFlagRunnable(this), 1500)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back after recreation to reselect the same tab.
        outState.putInt("tabId", currentTab)
    }

    /**
     * Builds one transaction: hide every known fragment, then show the chosen one, or create it
     * and add it to fl_content tagged with its class name. Because hide is queued first, the
     * chosen fragment's later show wins within the same transaction. A tab id outside the four
     * constants only hides the fragments, though it is still stored in currentTab.
     */
    fun switchTab(tab: Int) {
        val tr = supportFragmentManager.beginTransaction()
        hideFragment(tr)
        currentTab = tab
        when (tab) {
            TAB_TODO -> {
                if (todoFragment == null || tr.show(todoFragment!!) == null) {
                    todoFragment = TodoFragment()
                    tr.add(R.id.fl_content, todoFragment!!, TodoFragment::class.java.name)
                }
                currentFragment = todoFragment
                // Every branch sets the status bar and recolors all four icons and labels so only
                // the chosen tab is highlighted. Only the learning-hall tab uses a white status
                // bar with setStatusBarTheme(true).
                setStatusBarColor(Color.parseColor("#5ac3be"))
                setStatusBarTheme(false)
                iv_todo.setImageDrawable(resources.getDrawable(R.drawable.icon_main_todo_selected))
                tv_todo.setTextColor(Color.parseColor("#5AC3BE"))
                iv_learning_hall.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_learning_hall_unselect)
                )
                tv_learning_hall.setTextColor(Color.parseColor("#999999"))
                iv_workbench.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_work_bench_unselect)
                )
                tv_workbench.setTextColor(Color.parseColor("#999999"))
                iv_mine.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_mine_unselect)
                )
                tv_mine.setTextColor(Color.parseColor("#999999"))
            }
            TAB_WORK -> {
                if (workbenchFragment == null || tr.show(workbenchFragment!!) == null) {
                    workbenchFragment = WorkbenchFragment()
                    tr.add(R.id.fl_content, workbenchFragment!!, WorkbenchFragment::class.java.name)
                }
                currentFragment = workbenchFragment
                setStatusBarColor(Color.parseColor("#5ac3be"))
                setStatusBarTheme(false)
                iv_todo.setImageDrawable(resources.getDrawable(R.drawable.icon_main_todo_unselect))
                tv_todo.setTextColor(Color.parseColor("#999999"))
                iv_learning_hall.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_learning_hall_unselect)
                )
                tv_learning_hall.setTextColor(Color.parseColor("#999999"))
                iv_workbench.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_work_bench_selected)
                )
                tv_workbench.setTextColor(Color.parseColor("#5AC3BE"))
                iv_mine.setImageDrawable(resources.getDrawable(R.drawable.icon_main_mine_unselect))
                tv_mine.setTextColor(Color.parseColor("#999999"))
            }
            TAB_STUDY -> {
                if (learningHallFragment == null
                    || tr.show(learningHallFragment!!) == null
                ) {
                    learningHallFragment = LearningHallFragment()
                    tr.add(
                        R.id.fl_content,
                        learningHallFragment!!,
                        LearningHallFragment::class.java.name
                    )
                }
                currentFragment = learningHallFragment
                setStatusBarColor(Color.parseColor("#FFFFFF"))
                setStatusBarTheme(true)
                iv_todo.setImageDrawable(resources.getDrawable(R.drawable.icon_main_todo_unselect))
                tv_todo.setTextColor(Color.parseColor("#999999"))
                iv_learning_hall.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_learning_hall_selected)
                )
                tv_learning_hall.setTextColor(Color.parseColor("#5AC3BE"))
                iv_workbench.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_work_bench_unselect)
                )
                tv_workbench.setTextColor(Color.parseColor("#999999"))
                iv_mine.setImageDrawable(resources.getDrawable(R.drawable.icon_main_mine_unselect))
                tv_mine.setTextColor(Color.parseColor("#999999"))
            }
            TAB_MINE -> {
                if (mineFragment == null || tr.show(mineFragment!!) == null) {
                    mineFragment = MineFragment()
                    tr.add(R.id.fl_content, mineFragment!!, MineFragment::class.java.name)
                }
                currentFragment = mineFragment
                setStatusBarColor(Color.parseColor("#5ac3be"))
                setStatusBarTheme(false)
                iv_todo.setImageDrawable(resources.getDrawable(R.drawable.icon_main_todo_unselect))
                tv_todo.setTextColor(Color.parseColor("#999999"))
                iv_learning_hall.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_learning_hall_unselect)
                )
                tv_learning_hall.setTextColor(Color.parseColor("#999999"))
                iv_workbench.setImageDrawable(
                    resources.getDrawable(R.drawable.icon_main_work_bench_unselect)
                )
                tv_workbench.setTextColor(Color.parseColor("#999999"))
                iv_mine.setImageDrawable(resources.getDrawable(R.drawable.icon_main_mine_selected))
                tv_mine.setTextColor(Color.parseColor("#5AC3BE"))
            }
        }
        // A switch goes through even after the state has been saved, but such a change may not
        // survive recreation.
        tr.commitAllowingStateLoss()
    }

    /**
     * Only fragments already held in fields are hidden. A tab that was never opened has a null
     * field and is skipped.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        todoFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
        workbenchFragment?.let { transaction.hide(it) }
        learningHallFragment?.let { transaction.hide(it) }
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Either of the two event codes refreshes the to-do badge. Other events only reach the
        // base class.
        if (event?.code == 1000000003 || event?.code == 1000000012) {
            setTodoUnread()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            parseIntent(it)
        } ?: throw NullPointerException()
    }

    /**
     * Passing false removes the observer that either startup path registered with true.
     */
    override fun onDestroy() {
        super.onDestroy()
        inCommingMsg?.let {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(inCommingMsg, false)
        }
    }

    override fun update(p0: Observable?, p1: Any?) {
        TODO("not implemented")
    }

    /**
     * Looks for the NIM notification content extra. When it is present, the extra is removed, so a
     * later call with the same intent returns false; a P2P message then opens MessageListActivity,
     * and other session types open nothing. Returns true whenever the extra was present and false
     * otherwise.
     */
    private fun parseIntent(intent: Intent): Boolean {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val message = intent
                .getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")

            when (message.sessionType) {
                SessionTypeEnum.P2P -> {
                    MessageListActivity.launch(this)
                }
                else -> {}
            }
            return true
        }
        return false
    }

    /**
     * Returns the same value as currentFragment.
     */
    fun getCurrentPage(): Fragment? {
        return currentFragment
    }

    fun initMeishe() {
        StreamingInitializer.init(this)
    }

    /**
     * Clears isBackPress when the 1500 ms window set in onBackPressed ends.
     */
    class ResetFlagRunnable(
        private val mActivity: MainActivity
    ) : Runnable {
        override fun run() {
            mActivity.isBackPress = false
        }
    }

    /**
     * Body of the worker thread started in asyncInit.
     */
    class ImInitRunnable(
        private val mActivity: MainActivity
    ) : Runnable {
        override fun run() {
            mActivity.initIMUIKitAndRegisterIMReceiver()
        }
    }

    /**
     * Posted to cl_todo in asyncInit.
     */
    class DiaryDialogRunnable(
        private val mActivity: MainActivity
    ) : Runnable {
        override fun run() {
            mActivity.showDiaryDialog()
        }
    }

    class MainTab1ClickListener(
        private val mActivity: MainActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity.switchTab(TAB_TODO)
        }
    }

    class MainTab2ClickListener(
        private val mActivity: MainActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity.switchTab(TAB_STUDY)
        }
    }

    class MainTab3ClickListener(
        private val mActivity: MainActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity.switchTab(TAB_WORK)
        }
    }

    class MainTab4ClickListener(
        private val mActivity: MainActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            mActivity.switchTab(TAB_MINE)
        }
    }

    /**
     * 监控实时传进来的IM消息
     */
    class IMMessageObserver(
        private val mActivity: MainActivity
    ) : com.netease.nimlib.sdk.Observer<MutableList<IMMessage>> {
        /**
         * Null or empty batches are ignored. Within a batch, each P2P message overwrites
         * currentContactId, so the last one wins. For example, P2P "a", then a non-P2P message,
         * then P2P "b" leaves "b".
         */
        override fun onEvent(imMessages: MutableList<IMMessage>?) {
            if (imMessages == null || imMessages.isEmpty()) {
                return
            }
            for (imMessage in imMessages) {
                if (imMessage.sessionType == SessionTypeEnum.P2P) {
                    mActivity.currentContactId = imMessage.sessionId
                }
            }
        }
    }

    /**
     * Supplies the lazy value of mLiveType.
     */
    object LiveTypeSupplier : Function0<Int> {
        override fun invoke(): Int {
            return 0
        }
    }

    /**
     * Used by initIMUIKitAndRegisterIMReceiver when the UI kit is not yet ready.
     */
    private class MainUIKitInitListener(
        private val mActivity: MainActivity
    ) : UIKitInitStateListener {
        /**
         * Registers inCommingMsg exactly as the ready path does, so incoming messages reach the
         * observer either way.
         */
        override fun onFinish() {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(mActivity.inCommingMsg, true)
        }
    }
}
