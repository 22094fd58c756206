/*
 * A lazily loaded fragment for the signed-in user's own page. When its view is set up, it attaches
 * one shared click listener to fifteen views, a refresh listener to the pull-to-refresh layout and
 * a listener to the top toolbar, and each of these helpers receives this fragment. When lazy
 * loading fires, it colours the status bar and starts a refresh programmatically. initData checks
 * the network and then asks HomeCall for the home-page info of BaseApplication.app.uid, sending
 * results to UserInfoUpdater and failures to RequestErrorHandler.
 */
package com.ixveno.light.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.api.HomeCall
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout
import com.ixveno.lightlibrary.widget.TopToolbar

class MineFragment : LazyLoadFragment() {

    @JvmField
    var isMyself: Boolean = false
    @JvmField
    var authenticationType = 0
    @JvmField
    var isVerify: Boolean = false
    @JvmField
    var userId: Int = 0
    @JvmField
    var avatarUrl: String = ""

    /** The Java listeners of this page look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun getLayoutRes(): Int {
        return R.layout.fragment_mine
    }

    override fun initData2(savedInstanceState: Bundle?) {

    }

    override fun getFragmentTag(): String {
        return "我的"
    }

    /**
     * Both helpers find views through requireView() rather than rootView, so the fragment's view
     * must already exist; requireView throws if it does not.
     */
    override fun initView(rootView: View?) {
        initTitle()
        initListener()
    }

    private fun initListener() {
        // A single listener instance serves every view below, so it can only tell the taps apart
        // by view id.
        val o = MineClickListener(this)
        requireView().findViewById<RoundedImageView>(ViewIds.iv_avatar).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_user_info).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_recharge).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_profit).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_consumption).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_help).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_charge_content).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_my_net_dest).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_my_diary).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_answer).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_my_live).setOnClickListener(o)
        requireView().findViewById<ConstraintLayout>(ViewIds.cl_my_sponsor).setOnClickListener(o)
        requireView().findViewById<TextView>(ViewIds.head_tv_edit_info).setOnClickListener(o)
        requireView().findViewById<TextView>(ViewIds.head_tv_identification).setOnClickListener(o)
        requireView().findViewById<TextView>(ViewIds.tv_fans_count).setOnClickListener(o)

        // Pull-to-refresh gets its own listener object, which is also given this fragment.
        requireView().findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout)
            .setOnRefreshListener(RefreshListener(this))
    }

    private fun initTitle() {
        requireView().findViewById<TopToolbar>(ViewIds.top_view)
            .setClickListerer(TopToolbarListener(this))
    }

    /**
     * Without a network the request is never sent, so the spinner is cleared here; otherwise it
     * would keep spinning after a refresh had started.
     */
    fun initData() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.net_error, false)
            requireView()
                .findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).isRefreshing = false
            return
        }
        HomeCall.Companion.obtain.getHomePageUserInfo(BaseApplication.app.uid, UserInfoUpdater(this),
            RequestErrorHandler(this))
    }

    /**
     * super.loadData() runs first. The cast throws if activity is null or is not a BaseActivity.
     */
    override fun loadData() {
        super.loadData()
        (activity as BaseActivity).setStatusBarColor(Color.parseColor("#5AC3BE"))
        // autoRefresh starts the refresh from code, so the page fills without a pull from the
        // user.
        requireView().findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).autoRefresh()

    }

    /**
     * The base class handles the message first; a null message gives a null code through the safe
     * call.
     */
    override fun onReceiveEvent(message: EventMessage<*>?) {
        super.onReceiveEvent(message)
        when (message?.code) {
        }
    }
}
