/*
 * Shows a bottom sheet where the user picks one shop entry from three lists (albums, paid Live,
 * groups) and submits the choice. onCreateView builds one RecyclerView page per list, then hands
 * them to a ViewPager whose tabs come from a MagicIndicator. Each list is fetched with getShopList
 * only when its page is first scrolled to, and a per-tab flag stops repeat requests. submit()
 * sends the current selectedType and relationId through setShop, or simply closes the sheet when
 * relationId is -1.
 */
package com.ixveno.light.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixveno.light.R
import com.ixveno.light.adapter.CommonPagerAdapter
import com.ixveno.light.adapter.ShopAdapter
import com.ixveno.light.api.HomeCall
import com.ixveno.light.bean.ShopBean
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.util.getHeight
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicator
import com.ixveno.lightlibrary.widget.magicindicator.MagicIndicatorHelper
import com.ixveno.lightlibrary.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 设置商店弹窗
 */
class SetShopPopupWindow : BottomSheetDialogFragment() {

    private var magicIndicator: MagicIndicator? = null
    @JvmField
    var viewPager: ViewPager? = null
    private var closeImage: ImageView? = null
    private var confirmButton: TextView? = null
    private lateinit var albumListView: View
    private lateinit var groupListView: View
    private lateinit var liveListView: View
    private var navigator: CommonNavigator? = null
    /**
     * Each loaded flag starts false and becomes true only after its tab's request was issued while
     * the network was up.
     */
    private var albumLoaded = false
    private var liveLoaded = false
    private var groupLoaded = false

    @JvmField
    var selectedType: Int = 0
    @JvmField
    var relationId: Int = 0
    @JvmField
    val tabTitles = arrayOf("专辑", "付费Live", "群")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_set_shop, null)
        magicIndicator = view.findViewById<MagicIndicator>(R.id.type_tab)
        viewPager = view.findViewById<ViewPager>(R.id.vp_list)
        closeImage = view.findViewById<ImageView>(R.id.iv_close)
        confirmButton = view.findViewById<TextView>(R.id.tv_ok)

        // The call order fixes the order of the pages in rvList. Position 0 is albums, 1 is Live
        // and 2 is groups, which the page listener and tabTitles both rely on.
        initAlbumList()
        initLiveList()
        initGroupList()
        initNavigator()

        // The two listeners get the fragment itself so they can call back into it.
        confirmButton?.setOnClickListener(SetShopClickListener(this@SetShopPopupWindow))
        closeImage?.setOnClickListener(DismissClickListener(this@SetShopPopupWindow))
        return view
    }

    override fun onStart() {
        super.onStart()

        // BottomSheetDialogFragment builds its dialog as a BottomSheetDialog, which is why this
        // cast holds.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetDelegate = bottomSheetDialog.delegate
        val bottomSheet = bottomSheetDelegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Setting the peek height to the value from getHeight() makes the sheet open at that
            // height instead of the default partial peek.
            bottomSheetBehavior.peekHeight = context!!.getHeight()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private
    ///////////////////////////////////////////////////////////////////////////
    private fun initAlbumList() {
        albumListView = LayoutInflater.from(context).inflate(R.layout.layout_common_recyclerview, null)
        val list = albumListView.findViewById(R.id.list) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = albumAdapter
        albumAdapter.setOnItemSelected(AlbumShopTypeSelector(this) as (Int) -> Unit)
        // Load-more is turned off, so each list shows only the single result set that getShopList
        // returns.
        albumAdapter.loadMoreModule?.isEnableLoadMore = false
        rvList.add(albumListView)

    }

    /**
     * 付费live列表
     */
    private fun initLiveList() {
        liveListView = LayoutInflater.from(context).inflate(R.layout.layout_common_recyclerview, null)
        val list = liveListView.findViewById(R.id.list) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = liveAdapter
        liveAdapter.setOnItemSelected(LiveShopTypeSelector(this) as (Int) -> Unit)
        liveAdapter.loadMoreModule?.isEnableLoadMore = false
        rvList.add(liveListView)

    }

    /**
     * 群列表
     */
    private fun initGroupList() {
        groupListView = LayoutInflater.from(context).inflate(R.layout.layout_common_recyclerview, null)
        val list = groupListView.findViewById(R.id.list) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = groupAdapter
        groupAdapter.setOnItemSelected(GroupShopTypeSelector(this) as (Int) -> Unit)
        groupAdapter.loadMoreModule?.isEnableLoadMore = false
        rvList.add(groupListView)
    }

    /**
     * 初始化导航器
     */
    private fun initNavigator() {
        // CommonPagerAdapter receives the three pages in the order the init methods added them.
        viewPager?.adapter = CommonPagerAdapter(context, rvList)
        navigator = CommonNavigator(context)
        navigator?.isAdjustMode = true
        navigator?.adapter = ShopNavigatorAdapter(this@SetShopPopupWindow)
        magicIndicator?.navigator = navigator
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // onPageScrolled fires many times during a swipe, and position is the leftmost visible
            // page. For example, while the user drags from page 0 toward page 1, position stays 0
            // until page 1 settles. The loaded flags keep all these callbacks from sending
            // duplicate requests.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 加载对应的数据数据：0-专辑，1-付费直播，2-群
                if (position == 0) {
                    if (!albumLoaded) {
                        requestAlbumData()
                        // The flag is set only when the network was available, so a tab whose
                        // request returned early is requested again on a later visit.
                        albumLoaded = SystemUtils.isNetworkAvailable()
                    }
                } else if (position == 1) {
                    if (!liveLoaded) {
                        requestLiveData()
                        liveLoaded = SystemUtils.isNetworkAvailable()
                    }
                } else {
                    if (!groupLoaded) {
                        requestGroupData()
                        groupLoaded = SystemUtils.isNetworkAvailable()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {}
        })
        // Binding syncs tab highlighting with pager scrolling, and it works in both directions.
        MagicIndicatorHelper.bind(magicIndicator, viewPager)
    }

    /**
     * 请求专辑列表
     */
    private fun requestAlbumData() {
        // With no network, the method shows a toast and sends nothing. The caller then leaves the
        // loaded flag false, so the request is tried again on a later scroll.
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.net_error, false)
            return
        }
        // List type 1 means albums; the success and error results go to the handlers built around
        // this fragment.
        HomeCall.Companion.obtain.getShopList(1, FirstShopListSuccessHandler(this) as (ShopBean) -> Unit, FirstShopListErrorHandler(this) as (Throwable) -> Unit)
    }

    /**
     * 请求群列表
     */
    private fun requestGroupData() {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.net_error, false)
            return
        }
        // Groups use list type 3, even though their page sits at position 2.
        HomeCall.Companion.obtain.getShopList(3, SecondShopListSuccessHandler(this) as (ShopBean) -> Unit, SecondShopListErrorHandler(this) as (Throwable) -> Unit)
    }

    /**
     * 请求直播列表
     */
    private fun requestLiveData() {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.net_error, false)
            return
        }
        // Paid Live uses list type 2, matching its page at position 1.
        HomeCall.Companion.obtain.getShopList(2, ThirdShopListSuccessHandler(this) as (ShopBean) -> Unit, ThirdShopListErrorHandler(this) as (Throwable) -> Unit)
    }

    /**
     * 提交设置商店的类型
     */
    fun submit() {
        if (relationId == -1) {
            dismiss()
            return
        }
        // The network check comes after the -1 test, so closing without a selection still works
        // when offline.
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.net_error, false)
            return
        }
        // The request sends the type and id as they are now. Its result is handled by
        // BaseBeanSuccessHandler and GenericErrorHandler.
        HomeCall.Companion.obtain.setShop(selectedType, relationId, BaseBeanSuccessHandler(this) as (BaseBean) -> Unit, GenericErrorHandler(this) as (Throwable) -> Unit)
    }

    /**
     * The lazy list holds the pager pages. The init methods fill it during onCreateView, and
     * initNavigator then reads it.
     */
    private val rvList: ArrayList<View> by lazy { ArrayList<View>() }

    /**
     * The adapters are public, so the item-selected and list-result handlers outside this class
     * can reach them.
     */
    val albumAdapter: ShopAdapter by lazy { ShopAdapter() }

    val liveAdapter: ShopAdapter by lazy { ShopAdapter() }

    val groupAdapter: ShopAdapter by lazy { ShopAdapter() }
}
