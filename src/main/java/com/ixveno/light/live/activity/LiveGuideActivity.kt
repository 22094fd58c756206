/*
 * Shows a three-page, automatically turning guide banner for live streaming, under a toolbar whose
 * left button closes the screen and right button opens a web strategy page. onCreate fills
 * bannerDatas before initView hands the list to the banner, so the two calls must keep that order.
 * The open-live button uses a click listener built on first access. jumpToCreateLivePage asks for
 * storage and camera permissions and passes the outcome to a callback built with this activity.
 */
package com.ixveno.light.live.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.Holder
import com.ixveno.light.R
import com.ixveno.light.activity.WebViewActivity
import com.ixveno.light.live.bean.BannerInfo
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions
import com.ixveno.lightlibrary.permissionui.PermissionUtils
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.widget.TopToolbar

/**
 * 关于直播-新手引导页
 */
class LiveGuideActivity : BaseActivity(), TopToolbar.ToolbarClickListener {

    /**
     * 权限请求器
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerView: ConvenientBanner<BannerInfo>

    /**
     * 图片+文字的数据源
     */
    private val bannerDatas: ArrayList<BannerInfo> = ArrayList()

    /**
     * Indicator drawables for setPageIndicator, unselected state first and selected state second.
     */
    private val indicatorRes = intArrayOf(R.drawable.live_indicator_unselected, R.drawable.live_indicator_selected)
    /**
     * Created by LiveGuideInitializer on first access, which happens in initView when the listener
     * is attached to the open-live button.
     */
    private val noDoubleClickListener: NoDoubleClickListener by lazy(LiveGuideInitializer(this))

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, LiveGuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        setStatusBarTheme(true)
        setContentView(R.layout.live_guide_activity)
        // Must run before initView, because setPages receives bannerDatas and pages are built from
        // its contents.
        loadDatas()
        initView()
    }

    @SuppressLint("ResourceType")
    private fun loadDatas() {
        /**
         * 本地的引导数据
         */
        bannerDatas.add(
            BannerInfo(
                R.drawable.live_banner_first,
                getString(R.string.live_banner_first), ""
            )
        )
        bannerDatas.add(
            BannerInfo(
                R.drawable.live_banner_second,
                getString(R.string.live_banner_second), ""
            )
        )
        // Only the third page carries extra notice text; the first two pages pass an empty detail
        // string.
        bannerDatas.add(
            BannerInfo(
                R.drawable.live_banner_third,
                getString(R.string.live_banner_third),
                getString(R.string.live_banner_third_notice)
            )
        )
    }

    private fun initView() {
        bannerView = findViewById(R.id.banner)
        // Moves the indicator container 46dp up from the banner's bottom edge. The cast throws
        // ClassCastException unless its parent lays it out with RelativeLayout params.
        val pagerTurningPoint = bannerView.findViewById<ViewGroup>(R.id.loPageTurningPoint)
        val params = pagerTurningPoint.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = DensityUtils.dp2px(46f).toInt()
        val topbar = findViewById<TopToolbar>(R.id.toolbar)
        topbar.setClickListerer(this)
        bannerView.setPages(LiveGuideBannerCreator(this), bannerDatas)
        bannerView.setPageIndicator(indicatorRes)
        // Starts automatic page turning once the pages and indicator are set.
        bannerView.startTurning()
        findViewById<TextView>(R.id.tv_open_live).setOnClickListener(noDoubleClickListener)
    }

    override fun getTag(): String {
        return "Live-新手引导"
    }

    /**
     * Calls the base handling first, then closes the guide.
     */
    override fun clickLeft() {
        super.clickLeft()
        finish()
    }

    /**
     * 攻略
     */
    override fun clickRight() {
        val url: String = "http://activity.example/CommonWeb/TestReleased/Live.html"
        WebViewActivity.launch(this, url, "攻略")
    }

    fun getContext(): Context {
        return this
    }

    /**
     * 跳转到创建直播间页面
     */
    fun jumpToCreateLivePage() {
        // Created on the first request and reused on later calls.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        // Requests storage write and camera permission together. The callback gets the title and
        // message string ids for its permission prompt.
        PermissionUtils.requestRxPermissions(
            this,
            rxPermissions,
            LiveGuidePermissionCallback(
                this,
                this,
                R.string.str_title_need_record_permission,
                R.string.string_request_camera_sdcard_permission
            ),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

    }

    /**
     * Binds one BannerInfo to a page view. initView does nothing, so updateUI looks up its three
     * views again on every bind.
     */
    class LiveBannerHolder(itemView: View?, val context: Context) : Holder<BannerInfo>(itemView) {

        override fun initView(itemView: View?) {

        }

        override fun updateUI(data: BannerInfo) {
            // The image comes from a drawable resource id; the two TextViews show the caption and
            // detail text.
            ImageLoadUtils.loadImage(context, data.imageRes, itemView.findViewById<ImageView>(R.id.iv_banner_icon))
            itemView.findViewById<TextView>(R.id.tv_notice).text = data.text
            itemView.findViewById<TextView>(R.id.tv_notice_detail).text = data.textNotice
        }
    }
}
