/*
 * Runs the intercom channel screen: a refreshable channel circle, three bottom search buttons and
 * a loading card. A view model drives the screen, and helper observer classes built with this
 * activity watch its list, status, room and channel-number LiveData. onCreate binds the layout,
 * wires the listeners and observers, and then starts a first refresh. onPause and onResume stop
 * and restart the circle's breathing, and onResume re-enables the buttons. searchChannel asks
 * IntercomService to clear a different connection first, then stores the mode in searchType and
 * calls viewModel.search. A join event from the event bus opens IntercomActivity for the received
 * channel number.
 */
package com.ixveno.light.treehole.intercom

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.ixveno.light.MainApplication
import com.ixveno.light.R
import com.ixveno.light.databinding.IntercomChannelActivityBinding
import com.ixveno.light.treehole.service.IntercomService
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.OssImageUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import kotlinx.android.synthetic.main.intercom_channel_activity.*
import me.jessyan.autosize.internal.CancelAdapt
import java.util.TimerTask

class IntercomChannelActivity : BaseActivity(), CancelAdapt {

    companion object {
        /**
         * The three search modes. PAGING and LISTENER show the loading_group card with their own
         * image and text, while EMPTY falls back to the base showLoading.
         */
        const val SEARCH_TYPE_PAGING = 0

        const val SEARCH_TYPE_LISTENER = 1

        const val SEARCH_TYPE_EMPTY = 2
    }

    /**
     * Set by showLoadingView and read by pageClickEvent. showCardLoading takes its mode as a
     * parameter instead.
     */
    @JvmField
    var searchType = SEARCH_TYPE_PAGING

    private var isRefreshed: Boolean = false

    @JvmField
    var isCancel: Boolean = false

    @JvmField
    var listenerTimerTask: TimerTask? = null

    @JvmField
    var pagingTimerTask: TimerTask? = null

    @JvmField
    var isWaitingPushMsg: Boolean = false

    @JvmField
    var isFirst: Boolean = true
    /**
     * Gates the join event in onReceiveEvent. While false, join events are dropped silently.
     */
    @JvmField
    var isEnterAllowed: Boolean = true

    /**
     * The local of the same name in onReceiveEvent shadows this field, so that handler never
     * updates it.
     */
    @JvmField
    var channelNo: String = ""

    /**
     * Built on first access through the factory object. onCreate touches it at the binding step,
     * before any observer is registered.
     */
    val viewModel by lazy(ChannelViewModelFactory(this))

    private val intercomDialog by lazy(DialogProvider(this))

    val usingIntercomDialog by lazy(UsingIntercomDialogFactory(this))

    /**
     * 网络不可用或 isLiveRoomOrTiming 时返回 true
     */
    fun checkNetworkAndTiming(): Boolean {
        // Returns true to mean the caller should stop. With no network, the toast is shown and the
        // live-room check is skipped.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.net_error, false)
            return true
        }
        if (MainApplication.isLiveRoomOrTiming()) {
            return true
        }
        return false
    }

    /**
     * 手动刷新一遍
     */
    private fun autoRefresh() {
        // Starts the indicator only if it is not already running, so a refresh in progress is not
        // restarted.
        if (!srf_intercom_channel.isRefreshing) {
            srf_intercom_channel.autoRefresh()
        }
        // The tracking event fires only when a refresh has already happened since the last
        // onResume. The call from onCreate is never tracked because the field starts false.
        if (isRefreshed) {
            EventTracker.pageClickEvent(BaseApplication.app.fromPage, tag, "刷新", "", "", "")
        }
        isRefreshed = true
    }

    /**
     * Toggles all three bottom search buttons together. They are disabled before the join opens
     * IntercomActivity and re-enabled in onResume.
     */
    fun enableBottomClick(boolean: Boolean) {
        cl_auto_search.isClickable = boolean
        cl_listen.isClickable = boolean
        cl_empty.isClickable = boolean
    }

    private fun showLoadingView(searchType: Int) {
        this.searchType = searchType
        // The empty string is the keyword passed for every search started here.
        viewModel.search(searchType, "")
    }

    private fun observerData() {
        viewModel.getFmList().observe(this, ChannelListObserver<Any>(this))
        viewModel.getStatusLiveData().observe(this, ChannelStateObserver<Any>(this))
        viewModel.getIntercomLiveData().observe(this, ChannelRoomObserver<Any>(this))
    }

    private fun setBluredUserAvatar() {
        val url = OssImageUtils.getWebp(OssImageUtils.getBlurAvatarUrl(50))
        ImageLoadUtils.loadImageView(this, url, iv_avatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreen(true)
        val view = DataBindingUtil.setContentView<IntercomChannelActivityBinding>(
            this,
            R.layout.intercom_channel_activity
        )
        view.model = viewModel
        observerData()
        srf_intercom_channel.setProgressViewOffset(false, 100, 300)
        srf_intercom_channel.setOnRefreshListener(ChannelRefreshListener(this))
        fm_circle.setChannelClickListener(FmChannelClickListener(this))
        iv_back.setOnClickListener(BackPressClickListener(this))
        // On API 23 and above, the back button is pushed below the status bar using ScreenUtils'
        // value. Below that, the top margin is zero.
        val layoutParams = iv_back.layoutParams as ConstraintLayout.LayoutParams
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.setMargins(0, ScreenUtils.getStatusBarTop(applicationContext), 0, 0)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        cl_auto_search.setOnClickListener(SearchClickListener(this))
        cl_listen.setOnClickListener(StartSearchClickListener(this))
        cl_empty.setOnClickListener(AlternateSearchClickListener(this))
        iv_cancel_request.setOnClickListener(CancelSearchClickListener(this))
        viewModel.getIntercomChannelNo()
            .observe(this, ChannelChangeObserver<Any>(this))
        loading_cover.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        setBluredUserAvatar()
        autoRefresh()
    }

    override fun onPause() {
        super.onPause()
        fm_circle.stopBreath()
        // Clears a refresh still showing when leaving, so the spinner is not stuck on return.
        if (srf_intercom_channel.isRefreshing) srf_intercom_channel.isRefreshing = false
    }

    fun searchChannel(searchType: Int) {
        // A search starts only if the service agrees. The empty id stands for no particular target
        // channel.
        if (IntercomService.unConnectBeforeEnterNotSameChannel(this, "")) {
            showLoadingView(searchType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first-entry dialog is skipped while either dialog is already up, so repeated resumes
        // do not stack copies. Reading usingIntercomDialog here creates it lazily.
        if (AppSettings.isFirstEnterIntercom() && !intercomDialog.isShowing && !usingIntercomDialog.isShowing) {
            intercomDialog.show() //首次进入显示对讲弹窗
        }
        fm_circle.startBreath()
        // Resets refresh tracking and restores the clickability removed by the join event.
        isRefreshed = false
        enableBottomClick(true)
        iv_cancel_request.isClickable = true
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        when (event?.code) {
            90000011 -> { //加入对讲房间
                val channelNo = event?.data as String
                if (isEnterAllowed) {
                    // Empty channel numbers are dropped before asking the service to disconnect.
                    if (TextUtils.isEmpty(channelNo)) {
                        return
                    }
                    if (!IntercomService.unConnectBeforeEnterNotSameChannel(
                            this,
                            channelNo
                        )
                    ) {
                        return
                    }
                    // Buttons are disabled before launching, so a second tap cannot start another
                    // search while IntercomActivity opens.
                    enableBottomClick(false)
                    val intent = Intent(this, IntercomActivity::class.java)
                    intent.putExtra("channelNo", channelNo)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading card when the screen stops, so it is not visible on return.
        if (loading_group.isVisible) {
            loading_group.visibility = View.GONE
        }
    }

    fun showCardLoading(searchType: Int) {
        when (searchType) {
            SEARCH_TYPE_PAGING -> {
                loading_group.visibility = View.VISIBLE

                iv_request_type.setImageResource(R.drawable.intercom_loading_dy)
                loading_text.setText("正在匹配道友.")
                loading_text.startAnimation()
            }
            SEARCH_TYPE_LISTENER -> {
                loading_group.visibility = View.VISIBLE
                iv_request_type.setImageResource(R.drawable.intercom_loading_channel)
                loading_text.setText("频道搜寻中")
                loading_text.startAnimation()
            }
            // EMPTY uses the base class's generic loading instead of the loading_group card.
            SEARCH_TYPE_EMPTY -> {
                showLoading()
            }
        }
    }

    fun pageClickEvent(channel: IntercomRoomBean) {
        when (searchType) {
            SEARCH_TYPE_PAGING -> {
            }
            SEARCH_TYPE_LISTENER -> {
            }
        }
    }

    override fun dismissLoading() {
        // Posts the base dismissal to the main thread, so callers on any thread can end the
        // loading state.
        runOnUiThread { super.dismissLoading() }
    }

    override fun getTag(): String {
        return "对讲机频道页"
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * Returning true lets this activity receive onReceiveEvent calls.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }
}
