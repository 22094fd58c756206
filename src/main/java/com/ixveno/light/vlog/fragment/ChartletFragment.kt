/*
 * Shows a timeline's stickers and captions as bars over a scrollable thumbnail strip and keeps
 * both in step. Positions are converted both ways between timeline microseconds and strip pixels
 * using the strip's pixelPerMicrosecond and a start padding of half the screen width. Saved items
 * from TimelineStickerUtil are grouped into rows by the top of their backRectF and handed to
 * ChartletView. Caption edits confirmed in the popup are written into the timeline caption and its
 * info object, then the timeline is re-seeked so the preview redraws. setTimeline must run before
 * initView(rootView), because the strip setup reads the lateinit mTimeline; listeners registered
 * in onAttach are removed again in onDestroy.
 */
package com.ixveno.light.vlog.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.R
import com.ixveno.light.vlog.activity.title.TitleSelectListener
import com.ixveno.light.vlog.adapter.TitleAdapter
import com.ixveno.light.vlog.data.AssetItem
import com.ixveno.light.vlog.data.LearningMaterialBean
import com.ixveno.light.vlog.data.LifeMaterialBean
import com.ixveno.light.vlog.data.TimeCaptionsBO
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo
import com.ixveno.light.vlog.popupwindow.BitmapStickerFragment
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow
import com.ixveno.light.timeline.util.ClipChangeListener
import com.ixveno.light.timeline.util.ClipChangeRelay
import com.ixveno.light.timeline.util.ColorUtils
import com.ixveno.light.timeline.util.StickChangeListener
import com.ixveno.light.timeline.util.TimeConverter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.download2.NvAsset
import com.ixveno.light.vlog.view.stickerview.ChartletView
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlinx.android.synthetic.main.fragment_sticker_2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.floor

class ChartletFragment : LazyLoadFragment(), StickChangeListener,
    TitlesPopupWindow.OnConfirmClickListener, ClipChangeListener, AdapterClickListener {
    private var mContentView: View? = null
    private var onTitleSelectedListener: TitleSelectListener? = null
    /**
     * Not called in this class; a host can set this for time callbacks.
     */
    var onTimeChanged: ((Long) -> Unit)? = null

    val timeCaptionsMap by lazy(TimeCaptionsProvider(this))
    /**
     * Lateinit: it is read during view setup and by every seek, so setTimeline has to be called
     * first.
     */
    internal lateinit var mTimeline: NvsTimeline

    internal val mScreenWidth by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }

    internal val mStreamingContext by lazy { NvsStreamingContext.getInstance() }


    val mTitleAdapter: TitleAdapter by lazy { TitleAdapter() }
    val onmTitleConfirmClickListener by lazy { View.OnClickListener { } }
    val mTitleStickerPop by lazy(StickerPopupFactory(this))
    val mSubtitleStickerPop by lazy(TitlesPopupFactory(this))

    val mChartletView: ChartletView by lazy(ChartletViewFactory(this))
    @JvmField
    var mIsPlaying = false
    var mode = -1

    /**
     * 添加一个特效
     */
    internal fun addData(bean: ChartletBean) {
        // Goes through the 100-item cap like every other add path in this class.
        showStickerOverLimit { ChartletAddBeanAction(this, bean).invoke() }
    }

    /**
     * 删除一个特效
     */
    private fun delete() {
        mChartletView.delete()
    }


    @SuppressLint("CommitTransaction")
    private fun initView() {
        initThumbnailSequenceView()
        // The ChartletGlobalLayoutListener stays registered here, unlike the one-shot listener
        // added below.
        multiThumbnailSequenceView.viewTreeObserver.addOnGlobalLayoutListener(ChartletGlobalLayoutListener(this))

        // Removes itself on the first layout pass and then calls loadCacheData. By then the strip
        // has a size, so the size guard in loadCacheData lets the load go ahead.
        multiThumbnailSequenceView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                multiThumbnailSequenceView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                loadCacheData()
            }
        })


        tv_title.setOnClickListener(ChartletPanelClickListener(this))
        tv_caption.setOnClickListener(ChartletPanelAltClickListener(this))
        tv_text.setOnClickListener(ChartletPanelFallbackClickListener(this))
        tv_sticker.setOnClickListener(ChartletPanelDebouncedClickListener(this))
        mTitleAdapter.setOnItemClickListener(ChartletItemClickListener(this))
    }

    /**
     * 初始化seek的时候所用的timeline
     */
    private fun initThumbnailSequenceView() {
        // Half the screen width is used as padding at both ends. That way scroll offset 0 puts
        // time 0 at the screen centre, and the last frame can also reach the centre.
        val startTimeStampPadding = ScreenUtils.getWidth(context) / 2
        //设置缩略图表大小
        val unitPx = ScreenUtils.dip2px(context, 53f).toDouble()
        val unitUs = 1000000L.toDouble()

        multiThumbnailSequenceView.apply {
            // 0.5625 is 9/16, so each thumbnail is 9 wide for every 16 high.
            thumbnailAspectRatio = 0.5625f

            pixelPerMicrosecond = unitPx / unitUs
            //设置缩略图数据链接
            thumbnailSequenceDescArray = TimelineUtil.getThumbnailSequenceDescArray(mTimeline)
            //设置左右Padding
            startPadding = startTimeStampPadding
            endPadding = startTimeStampPadding

            setOnScrollChangeListenser { _, _, _ ->
            }
            // Seeks to time 0 shortly after setup so the preview shows the first frame.
            postDelayed({
                mStreamingContext.seekTimeline(
                    mTimeline,
                    0,
                    1,
                    2
                )
            }, 100)
        }

        myHorizontalScrollView.setOnTouchListener(ChartletScrollTouchListener(this))
        myHorizontalScrollView.setMScrollViewListener(ChartletScrollListener(this))
    }

    private fun initTitleData() {
        // ChartletTitleLoader.load runs on the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            ChartletTitleLoader(this@ChartletFragment).load()
        }


    }

    private fun loadCacheData() {
        multiThumbnailSequenceView
            .post(object : Runnable {
                override fun run() {
                    // The strip is not measured until layout has run. Without this guard, rows
                    // would be computed against a zero-size view. initView(rootView) calls this
                    // early, and the one-shot layout listener calls it again once sizes exist.
                    if (multiThumbnailSequenceView.width <= 0
                        || multiThumbnailSequenceView.height <= 0
                    ) {
                        return
                    }
                    // 加载保存的特效
                    if (TimelineStickerUtil.istTimelineStik()) {
                        TimelineStickerUtil.reLoadCaptionStickerItem()
                        LoadBeanIconsTask(this@ChartletFragment, ChartletRectCalculator(this@ChartletFragment)).run()
                    }
                }
            })
    }

    /**
     * Maps a timeline time to a strip x-coordinate as time × pixelPerMicrosecond + startPadding.
     * Example: 2,000,000 µs × 0.000159 = 318, plus a padding of 540 gives 858. getTimelinePoint
     * does the reverse.
     */
    fun getDevicePosition(point: Long): Float {
       return (point.toFloat() * multiThumbnailSequenceView.pixelPerMicrosecond +
               multiThumbnailSequenceView.startPadding).toFloat()
    }

    fun loadComplete() {
        // The key is nullable, so items with no charletBean or no backRectF share one null-keyed
        // row.
        val groups = mutableMapOf<Float?, ArrayList<BaseStickerItem<NvsFx, ChartletBean>>>()
        val charletLibraryBeans = TimelineStickerUtil.allBeanList
        charletLibraryBeans.forEach {
            val valueF = it.charletBean?.backRectF?.top
            val value = groups.getOrPut(valueF) { ArrayList() }
            value.add(it)
        }
        val bigChartletBeans = ArrayList<ArrayList<ChartletBean>>()
        // Rows are sorted by top in descending order, with a null key treated as 0f. Example: tops
        // 120, null, 40 give the order 120, 40, null.
        groups.keys.toList().sortedWith(Comparator { a, b ->
            when {
                a == b -> 0
                (a ?: 0f) > (b ?: 0f) -> -1
                (a ?: 0f) < (b ?: 0f) -> 1
                else -> 0
            }
        })
            .forEach { it ->
                val items = groups[it]
                val circleChartletBeans = items?.map { it.charletBean }
                bigChartletBeans.add(circleChartletBeans as ArrayList<ChartletBean>)
            }
        // Posted so that initCharletBeans runs on the view's message queue after pending layout.
        mChartletView.post { mChartletView.initCharletBeans(bigChartletBeans) }
    }

    private fun changeChartletBeanText(charletBean: ChartletBean?, caption: String) {
        charletBean?.text = caption
        // Redraws the bar so its label matches the new text at once.
        mChartletView.invalidate()
    }

    fun changeTimeline() {
        if (multiThumbnailSequenceView == null) {
            return
        }
        // Rebuilds the thumbnails from mTimeline. Call this after the timeline's clips change.
        multiThumbnailSequenceView.thumbnailSequenceDescArray =
            TimelineUtil.getThumbnailSequenceDescArray(mTimeline)
    }

    /**
     * Called through ClipChangeRelay, which this fragment registers with in onAttach. It passes
     * the removed clip's range to TimelineStickerUtil.
     */
    override fun clipDelete(preInPoint: Long, preOutPoint: Long) {
        TimelineStickerUtil.deleteClip(preInPoint, preOutPoint)
    }

    override fun clipStretch(
        preInPoint: Long,
        preOutPoint: Long,
        endInPoint: Long,
        endOutPoint: Long
    ) {
        // Passes the clip's old and new in/out points so TimelineStickerUtil can adjust the
        // stickers.
        TimelineStickerUtil.stretchClip(preInPoint, preOutPoint, endInPoint, endOutPoint)
    }

    override fun onStrechProgress(
        inPoint: Long,
        outPoint: Long,
        chartletBean: ChartletBean
    ) {
        super.onStrechProgress(inPoint, outPoint, chartletBean)
        // Converts the item's length (outPoint − inPoint) into pixels with the strip's scale, then
        // moves the bar to match.
        val position =
            TimeConverter.INSTANCE.convertTime2Pixel(outPoint - inPoint, multiThumbnailSequenceView.pixelPerMicrosecond)
        mChartletView.moveCharletBean(chartletBean, position)
    }


    fun getTimelinePoint(position: Float): Long {
        // The inverse of getDevicePosition: the centre padding is removed, the result is divided
        // by pixelPerMicrosecond, and it is rounded half up. Example: (858 − 540) / 0.000159 =
        // 2,000,000 µs.
        val micro = (position - ScreenUtils.getWidth(context) / 2).toDouble() /
                multiThumbnailSequenceView.pixelPerMicrosecond
        return floor(micro + 0.5).toLong()
    }

    override fun onConfirmClick(caption: String, color: NvsColor) {
        if (TextUtils.isEmpty(caption)) {
            (activity as BaseActivity).showToast("文本不可为空", false)
            return
        }
        val data = TimelineStickerUtil.selectedData

        // With nothing selected, a new default caption is added, again subject to the 100-item
        // cap.
        if(data == null){
            showStickerOverLimit(DefaultCaptionAction(this, caption, color))
            captionIndex = -1
            return
        }

        // The item type picks the cast: -1 is a DefaultCaptionStickerItem, 0 a CaptionStickerItem
        // and 4 a CompoundCaptionStickerItem. Any other type leaves everything unchanged.
        when (data.type) {
            -1 -> {
                val textUnitBean = data as DefaultCaptionStickerItem
                val timeLineSpec = textUnitBean.timeLineSpec
                timeLineSpec?.let {
                    it.text = caption
                    it.setTextColor(color)
                    textUnitBean.captionInfo?.text = caption
                    changeChartletBeanText(textUnitBean.charletBean, caption)
                    // The colour is stored as a hex string in the caption info, beside the
                    // NvsColor set on the timeline caption.
                    textUnitBean.captionInfo?.captionColor =
                        ColorUtils.nvsColorToHexString(color)
                    // Re-seeks to the current position so the preview frame is drawn again with
                    // the edited caption.
                    mStreamingContext.seekTimeline(
                        mTimeline,
                        mStreamingContext
                            .getTimelineCurrentPosition(mTimeline),
                        1,
                        2
                    )

                }
            }
            0 -> {
                val captionUnitBean = data as CaptionStickerItem
                val timeLineSpec = captionUnitBean.timeLineSpec
                timeLineSpec?.let {
                    it.setText(caption)
                    it.setTextColor(color)
                    captionUnitBean.captionInfo?.text = caption

                    changeChartletBeanText(captionUnitBean.charletBean, caption)
                    captionUnitBean.captionInfo?.captionColor =
                        ColorUtils.nvsColorToHexString(
                            color
                        )
                    mStreamingContext.seekTimeline(
                        mTimeline,
                        mStreamingContext
                            .getTimelineCurrentPosition(mTimeline),
                        1,
                        2
                    )

                }

            }
            4 -> {
                val compoundCaptionUnitBean =
                    data as CompoundCaptionStickerItem
                val timeLineSpec = compoundCaptionUnitBean.timeLineSpec
                timeLineSpec?.let {
                    // Edits only the sub-caption at captionIndex, which onCaptionIndexClick set
                    // before opening the dialog. The same index is used to pick the matching
                    // CaptionAttribute.
                    timeLineSpec.setText(captionIndex, caption)
                    val captionInfo = compoundCaptionUnitBean.compoundCaptionInfo
                    val captionAttribute: CompoundCaptionInfo.CaptionAttribute? =
                        captionInfo?.captionAttributeList?.get(captionIndex)
                    captionAttribute?.captionText = caption
                    changeChartletBeanText(compoundCaptionUnitBean.charletBean, caption)

                    mStreamingContext.seekTimeline(
                        mTimeline,
                        mStreamingContext
                            .getTimelineCurrentPosition(mTimeline),
                        1,
                        2
                    )
                }

            }
            else -> {}
        }

        // Reset so the next confirm does not reuse an old sub-caption index.
        captionIndex = -1
    }

    fun setTimeline(timeline: NvsTimeline) {
        this.mTimeline = timeline
    }

    /**
     * Holds the sub-caption being edited in a compound caption; -1 means none.
     */
    var captionIndex: Int = -1

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in onAttach.
        ClipChangeRelay.INSTANCE.setClipChangeListener(null)
        TimelineStickerUtil.removeCaptionListener(this)
    }

    override fun onVideoDoubleClick() {
        val data = TimelineStickerUtil.selectedData
        data?.run {
            if (type == -1) {
                (this as DefaultCaptionStickerItem).captionInfo?.isFromLearn
            }
            // The selected item's spec is cast to NvsTimelineCaption. Its current text and colour
            // fill the edit popup; the colour goes through a hex string to become an Android
            // colour int.
            val nvsTimelineCaption = timeLineSpec as NvsTimelineCaption
            mSubtitleStickerPop.showDialog(
                nvsTimelineCaption.text ?: "",
                Color.parseColor(
                    ColorUtils.nvsColorToHexString(
                        nvsTimelineCaption.textColor
                    )
                ),
                limit = TitlesPopupWindow.LIMIT_LEARN_FILTER
            )
        }

    }

    override fun onCaptionIndexClick(index: Int) {
        if (index < 0) {
            return
        }
        val data = TimelineStickerUtil.selectedData
        data?.run {
            val timelineCompoundCaption = timeLineSpec as NvsTimelineCompoundCaption
            // Stored before the range check, so it stays set even when the check returns without
            // opening the dialog.
            this@ChartletFragment.captionIndex = index
            // Returns when the index is past the last sub-caption. Example: with captionCount 2,
            // index 2 fails and index 1 passes.
            if (index + 1 > timelineCompoundCaption.captionCount) {
                return
            }
            val text: String = timelineCompoundCaption.getText(index)
            mSubtitleStickerPop.showDialog(
                text,
                isShowStroke = false
            )
        }

    }

    override fun onVideoStickSelect(
        selectedData: BaseStickerItem<NvsFx, ChartletBean>?,
        isSelect: Boolean
    ) {
        // Selection highlights the matching bar. Deselection also closes an open edit popup and
        // clears the highlight.
        if (isSelect) {
            mChartletView.setItemClick(selectedData?.charletBean)
        } else {
            if (mSubtitleStickerPop.isShowing) {
                mSubtitleStickerPop.dismiss()
            }
            mChartletView.setItemClick(null)
        }
    }

    override fun onVideoStickDelete(unitData: BaseStickerItem<NvsFx, ChartletBean>) {
        // Marks the bar first, because delete() calls mChartletView.delete() with no argument.
        mChartletView.setItemClick(unitData.charletBean)
        delete()
        // Once no items remain, any open edit popup is closed.
        if (TimelineStickerUtil.allBeanList.size == 0) {
            if (mSubtitleStickerPop.isShowing) {
                mSubtitleStickerPop.dismiss()
            }
        }
    }

    override fun onStickAdd(baseUnitData: BaseStickerItem<NvsFx, ChartletBean>, fromDraft: Boolean) {
        showStickerOverLimit {
            // The bar's rectangle is worked out from the spec's in and out points before the bar
            // is added to the view.
            baseUnitData.timeLineSpec?.let { spec ->
                baseUnitData.charletBean?.backRectF = ChartletRectCalculator(this).invoke(spec.inPoint, spec.outPoint)
            }
            mChartletView.addBean(baseUnitData.charletBean)
            baseUnitData.charletBean?.let {
                // Learn items open the edit popup right away. This fragment becomes its confirm
                // listener, so the text typed there arrives in onConfirmClick.
                if(it.isLearn) {
                    mSubtitleStickerPop.showDialog(
                        it.text,
                        0,
                        isShowStroke = false,
                        limit = TitlesPopupWindow.LIMIT_LEARN_FILTER
                    )
                    mSubtitleStickerPop.setOnConfirmClickListener(this)
                }
            }
        }
    }

    fun showStickerOverLimit(addAsset: () -> Unit) {
        // At 100 or more items a toast is shown and addAsset is not run; below that it runs at
        // once.
        if (mChartletView.getDatasCount() >= 100) {
            (activity as BaseActivity).showToast(R.string.str_svlog_over_100, false)
        } else {
            addAsset()
        }
    }

    /**
     * 移动到指定时间
     */
    fun seekTime(timestamp: Long, isPlaying: Boolean = false) {
        if (multiThumbnailSequenceView == null) return
        mIsPlaying = isPlaying
        // No padding is added, because a scroll offset of 0 already puts time 0 at the screen
        // centre. Example: 2,000,000 µs × 0.000159 gives scrollX 318.
        val scrollX = Math.round(timestamp * multiThumbnailSequenceView.pixelPerMicrosecond)
        myHorizontalScrollView.smoothScrollTo(scrollX.toInt(), 0)
    }

    override fun onScrollChange(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

    }

    @JvmField
    var bitmapStickerFragment: BitmapStickerFragment? = null

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the bitmap sticker dialog when it is showing and reports the key as handled.
        // Otherwise it returns false so the host handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bitmapStickerFragment?.let {
                val dialog = it.dialog
                if (dialog != null && dialog.isShowing) {
                    it.dismiss()
                    return true
                }
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the title listener only if it implements TitleSelectListener.
        if (context is TitleSelectListener) {
            onTitleSelectedListener = context
        }
        ClipChangeRelay.INSTANCE.setClipChangeListener(this)
        TimelineStickerUtil.addCaptionListener(this)
    }

    override fun initView(rootView: View) {
        mContentView = rootView
        val layoutParams = mContentView?.layoutParams
        // Panel height is the screen height minus a 16:9 preview as wide as the screen, minus 145
        // dp. Example: a 1080×2340 screen at density 3 gives 2340 − 607 − 435 = 1298.
        layoutParams?.height =
            (ScreenUtils.getHeight(context) - ScreenUtils.getWidth(context) * 9 / 16 - ScreenUtils.dp2px(145F)).toInt()
        mContentView?.layoutParams = layoutParams

        initView()
        // This early call may find the strip unmeasured and return. The one-shot layout listener
        // added in initView() calls it again.
        loadCacheData()
        initTitleData()
    }

    override fun getFragmentTag(): String? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_sticker_2
    }

    override fun doBusiness(savedInstanceState: Bundle?) {


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBorderClickListener(
        adapter: BaseQuickAdapter<NvAsset, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onBorderClickListener(adapter, view, position)
        showStickerOverLimit {
            FilterSelectAction(position, adapter)()
            // Refreshes only the clicked row.
            adapter.notifyItemRangeChanged(position, 1)
        }

    }

    override fun onEmojiClickListener(
        adapter: BaseQuickAdapter<AssetItem, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onEmojiClickListener(adapter, view, position)
        showStickerOverLimit {
            AssetAddAction(this, adapter, position)()
        }
    }

    override fun onLearnClickListener(
        adapter: BaseQuickAdapter<AssetItem, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onLearnClickListener(adapter, view, position)
        showStickerOverLimit {
            ChartletAddAssetWithCaptionsLambda(this, adapter, position)()
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLearnHeadClickListener(
        adapter: BaseQuickAdapter<LearningMaterialBean.LearningInfo, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onLearnHeadClickListener(adapter, view, position)
        showStickerOverLimit {
            LearningCaptionLambda(adapter, position)()
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLifeClickListener(
        adapter: BaseQuickAdapter<AssetItem, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onLifeClickListener(adapter, view, position)
        showStickerOverLimit {
            val  itemCount = adapter.itemCount
            // Only the clicked row stays selected, and every row is redrawn before the asset is
            // added.
            for (i in 0 until itemCount) {
                val assetItem = adapter.data[i]
                assetItem.isSelect = i == position
            }
            adapter.notifyDataSetChanged()
            ChartletAddAssetItemLambda(this, adapter, position)()
        }

    }

    override fun onLifeHeadClickListener(
        adapter: BaseQuickAdapter<LifeMaterialBean.DataBeanX.DataBean, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onLifeHeadClickListener(adapter, view, position)
        showStickerOverLimit {
            LifeHeadCaptionLambda(adapter, position)()
            adapter.notifyItemChanged(position)
        }
    }

    /** The Java listeners of this panel look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
