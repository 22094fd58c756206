/*
 * Keeps one shared NvsTimeline in step with the editor's sticker beans in allBeanList and with the
 * info lists held by TimelineData. The add methods place a caption, compound caption or animated
 * sticker at the playhead with a clamped duration and a z value above the existing items of that
 * kind. They then record its info in TimelineData and pass an adder callback to the matching
 * CaptionBean, CompoundCaptionBean or StickerBean create call. The cut, split and swap methods
 * remove timeline items and re-add them from TimelineData, then rebind the new timeline objects to
 * the beans by matching info. Changes are reported to the registered StickChangeListener objects
 * in registration order, and timeLine must be assigned before any method that reads it runs.
 */
package com.ixveno.light.timeline.util

import android.text.TextUtils
import android.view.Gravity
import com.meicam.sdk.NvsColor
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.R
import app.date.convertDate2FormatStr
import com.ixveno.light.download2.NvAsset
import com.ixveno.light.download2.StickerAssets
import com.ixveno.light.vlog.data.AssetItem
import com.ixveno.light.vlog.data.LifeMaterialBean
import com.ixveno.light.vlog.data.TimeCaptionsBO
import com.ixveno.light.vlog.dataInfo.CaptionInfo
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo
import com.ixveno.light.vlog.dataInfo.StickerInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.view.stickerview.bean.AnimatedStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.CaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionBean
import com.ixveno.light.vlog.view.stickerview.bean.CompoundCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.DefaultCaptionStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.StickerBean
import com.ixveno.lightlibrary.BaseApplication
import java.util.Locale

object TimelineStickerUtil {
    /**
     * Shared timeline that every method reads and edits; accessing it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeLine:NvsTimeline
    /**
     * Current selection, set by postVideoSelected or the selectedData setter and cleared by clear
     * and removeTimelineSpec.
     */
    private var selectedBean:BaseStickerItem<NvsFx, ChartletBean>?=null
    const val DEFAULT_CAPTION_TIME = 2

    /**
     * Package ids that deleteFilter treats as removable frame effects; a video fx whose package id
     * is not in this list survives deleteFilter.
     */
    private val borderAssetIds = mutableListOf(
        "007CE0D3-DE93-4796-9DDF-93FA1B070848",
        "C1A94992-35E6-40AE-8E24-3D430ECD2153",
        "34633831-0E7A-4E67-BACD-04CEC20D71F0",
        "E184D0DF-0892-4561-9728-3E0478B9D96A",
        "7350A5B8-F794-4579-AD8E-141CC6E50142",
        "FFE6B0AD-B0DB-46EB-BD26-1D6390BACA77",
        "2818DA68-B279-41D7-892F-DAAC6D07F0F1",
        "DB1AF548-8149-470D-8701-D8182966AE2A",
        "A9753607-09BC-40AE-854D-F5B03996B843",
        )
    /**
     * One bean per caption, compound caption or sticker. Beans are matched to timeline objects
     * through timeLineSpec identity, and bean.type selects the concrete item class (-1, 0, 1 or 4)
     * in every when block below.
     */
    @JvmStatic
    val allBeanList = arrayListOf<BaseStickerItem<NvsFx, ChartletBean>>()
    /**
     * Resolved on first use from the SDK singleton, so the streaming context must already exist by
     * then.
     */
    val mStreamingContext: NvsStreamingContext by lazy { NvsStreamingContext.getInstance() }
    /**
     * Listeners are called in the order they were added; adding the same listener twice makes it
     * receive every event twice.
     */
    private val stickChangeListeners = mutableListOf<StickChangeListener>()
    /**
     * Returns the same list object as borderAssetIds, typed read-only for callers.
     */
    val borderAssets: List<String>
        get() = borderAssetIds

   /**
    * Private fan-out used only by postVideoSelected; a null chartlet is passed on when nothing
    * matched.
    */
   private fun notifyVideoStickSelect(chartlet:BaseStickerItem<NvsFx, ChartletBean>?,isLongClick:Boolean){
        for (change in stickChangeListeners){
            change.onVideoStickSelect(chartlet,isLongClick)
        }
    }

    /**
     * Used by deleteClip to tell listeners about each item that lies after a cut range.
     */
    private fun notifyStretchProgress(inPoint: Long, outPoint: Long, chartlet: ChartletBean) {
        for (change in stickChangeListeners) {
            change.onStrechProgress(inPoint, outPoint, chartlet)
        }
    }

    /**
     * Plain pass-through to selectedBean, with no listener notification on set.
     */
    @JvmStatic
    var selectedData: BaseStickerItem<NvsFx, ChartletBean>?
        get() = selectedBean
        set(value) {
            selectedBean = value
        }

    /**
     * Resets only the bean list and the selection. The timeline, TimelineData and the listeners
     * are left as they are.
     */
    fun clear() {
        allBeanList.clear()
        selectedBean = null
    }

    /**
     * Scans every animated sticker for the largest z value and returns one above it. Because the
     * start is 0, the result is at least 1; for example, z values 1 and 3 give 4, and an empty
     * timeline gives 1.
     */
    private fun nextStickerZValue(): Float {
        var maxZ = 0f
        var sticker = timeLine.firstAnimatedSticker
        while (sticker != null) {
            val z = sticker.zValue
            if (z > maxZ) {
                maxZ = z
            }
            sticker = timeLine.getNextAnimatedSticker(sticker)
        }
        return maxZ + 1f
    }

    /**
     * Same scan as nextStickerZValue, over plain captions only.
     */
    private fun nextCaptionZValue(): Float {
        var maxZ = 0f
        var caption = timeLine.firstCaption
        while (caption != null) {
            val z = caption.zValue
            if (z > maxZ) {
                maxZ = z
            }
            caption = timeLine.getNextCaption(caption)
        }
        return maxZ + 1f
    }

    /**
     * Same max+1 rule, walking from the first compound caption through getNextCaption.
     */
    private fun nextCompoundCaptionZValue(): Float {
        var maxZ = 0f
        var caption = timeLine.firstCompoundCaption
        while (caption != null) {
            val z = caption.zValue
            if (z > maxZ) {
                maxZ = z
            }
            caption = timeLine.getNextCaption(caption)
        }
        return maxZ + 1f
    }

    /**
     * Broadcasts a newly created bean, with isSelect telling listeners whether it should become
     * selected.
     */
    @JvmStatic
    fun postCaptionAdd(bean: BaseStickerItem<NvsFx, ChartletBean>, isSelect: Boolean = false) {
        stickChangeListeners.forEach {
            it.onStickAdd(bean, isSelect)
        }
    }

    /**
     * For each bean whose timeLineSpec is no longer on the timeline, posts a delete. When the
     * timeline holds no items at all, every bean is posted. The beans themselves stay in
     * allBeanList; removal is left to the listeners.
     */
    @JvmStatic
    fun updateTimelineData(){
        //已经存在的有些时间线上没有了要删除
        val allFx = collectAllFx()
        // Parallel to allBeanList, so an index in timelineBeans addresses the same bean in
        // allBeanList.
        val timelineBeans = allBeanList.map { item -> item.timeLineSpec }
        if (allFx.size > 0) {
            timelineBeans.forEach { timelineBean ->
                if (!allFx.contains(timelineBean)) {
                    //删除
                    val indexOf = timelineBeans.indexOf(timelineBean)
                    val bean = allBeanList[indexOf]
                    postDelete(bean)
                }

            }
        } else {
            allBeanList.forEach { bean ->
                postDelete(bean)
            }
        }
    }
    /**
     * 将素材添加到时间线上
     * assetItem: 要添加的素材数据
     * timeCaptionsMap: 生活头相关的素材时间数据
     * */
    fun addAssetItem(assetItem: AssetItem,timeCaptionsMap: HashMap<String, ArrayList<TimeCaptionsBO>>){
        // Type 1, 2 and 4 assets become compound captions, and type 3 becomes an animated sticker.
        // Any other type, or a null asset, adds nothing.
        when(assetItem.assetType){
            1, 2, 4 -> {
                //复合字幕
                assetItem.asset?.let {
                    val resultStatus = StickerAssets.INSTANCE.installNvAsset(mStreamingContext.assetPackageManager, it)
                    // The package is added to the timeline only for install results 0 and 2; any
                    // other result drops the asset silently.
                    if (resultStatus == 0 || resultStatus == 2) {
                        //添加复合字幕
                        addCompoundCaption(assetItem, 4, timeCaptionsMap)
                    }
                }
            }
            3 -> {
                //动态贴纸
                assetItem.asset?.let {
                    val resultStatus = StickerAssets.INSTANCE.installNvAsset(
                        mStreamingContext.assetPackageManager, it
                    )
                    if (resultStatus == 0 || resultStatus == 2) {
                        //动态贴纸
                        assetItem.asset?.let { addStickerFromAsset(it) }
                    }
                }
            }
        }
    }

    /**
     * 使用素材添加复合字幕
     * @param timeCaptionsMap 生活头相关的时间 uuid=>[TimeCaptionsBO]
     * */
    fun addCompoundCaption(compoundCaption: AssetItem, type:Int = 0,timeCaptionsMap: HashMap<String, ArrayList<TimeCaptionsBO>>){
        // Taken before the new caption is added, so the new caption ends up above every existing
        // compound caption.
        val nextCompoundCaptionZValue = nextCompoundCaptionZValue()
        var currentPosition = mStreamingContext.getTimelineCurrentPosition(timeLine)
        // 默认持续 2 秒，剩余不足 1 秒时取时间线末尾的 1 秒
        var captionDuration = 2000000L
        val timelineDuration = timeLine.duration
        // Worked example on a 10 s timeline: at 8.5 s the 2 s default is cut to 1.5 s and kept. At
        // 9.5 s only 0.5 s remains, so the caption moves to 9 s and lasts 1 s. On a 0.8 s timeline
        // it starts at 0 and spans all 0.8 s.
        if (currentPosition + captionDuration > timelineDuration) {
            captionDuration = timelineDuration - currentPosition
            if (captionDuration <= 1000000L) {
                currentPosition = timelineDuration - 1000000L
                if (timelineDuration <= 1000000L) {
                    currentPosition = 0L
                    captionDuration = timelineDuration
                } else {
                    captionDuration = 1000000L
                }
            }
        }
        // Returns null when the package cannot be added, in which case nothing is recorded.
        val caption = timeLine.addCompoundCaption(currentPosition, captionDuration, compoundCaption.asset?.packageId)
        caption?.let {
            caption.zValue = nextCompoundCaptionZValue
            //设置字幕内容
            val captionInfo = CaptionDataSaver.saveCompoundCaptionData(caption)
            captionInfo.captionStyleUuid = compoundCaption.asset?.packageId
            captionInfo.imagePath = compoundCaption.asset?.coverUrl
            //生成文本
            val uuid = compoundCaption.asset?.packageId
            // Only packages that have entries in timeCaptionsMap get times written into their text
            // slots.
            if (timeCaptionsMap.containsKey(uuid)){
                val firstCaptionTimes = timeCaptionsMap[compoundCaption.asset?.packageId]
                firstCaptionTimes?.forEach { index->
                    if (index.index<=captionInfo.captionAttributeList.size -1){
                        //确保不超出最大文本数量
                        val time = TimeUtils.getTimeFormat(index.type)
                        //设置同步的生活时刻
                        if (!TextUtils.isEmpty(time)){
                            // Writes the text to both the saved info and the live caption so that
                            // a later restore from TimelineData shows the same text. An empty
                            // formatted time leaves the slot's original text.
                            captionInfo.captionAttributeList[index.index].captionText = time
                            caption.setText(index.index, time)
                        }
                    }
                }
            }
            val timelineData = TimelineData.instance()
            timelineData.compoundCaptionArray.add(captionInfo)
            // The bean is only created when the asset has a cover URL; without one the caption
            // stays on the timeline with no bean.
            compoundCaption.asset?.coverUrl?.let {
                CompoundCaptionBean.create(BaseApplication.app,
                    it,CompoundCaptionAdder(caption,captionInfo))
            }
        }
    }

    /**
     * 添加生活头复合字幕，并写入时间、类型和城市
     * */
    fun addLifeHeadCompoundCaption(data: LifeMaterialBean.DataBeanX.DataBean) {
        // Throws if no local assets are found in the lifehead group, because the first one is
        // taken without a check.
        val assets = StickerAssets.INSTANCE.fetchLocalCompoundCaptionAssets("lifehead", BaseApplication.app)
        val nextCompoundCaptionZValue = nextCompoundCaptionZValue()
        val assetItem = assets[0]
        var currentPosition = mStreamingContext.getTimelineCurrentPosition(timeLine)
        var captionDuration = 2000000L
        val timelineDuration = timeLine.duration
        if (currentPosition + captionDuration > timelineDuration) {
            captionDuration = timelineDuration - currentPosition
            if (captionDuration <= 1000000L) {
                currentPosition = timelineDuration - 1000000L
                if (timelineDuration <= 1000000L) {
                    currentPosition = 0L
                    captionDuration = timelineDuration
                } else {
                    captionDuration = 1000000L
                }
            }
        }
        // Uses the same clamped start and duration rule as addCompoundCaption.
        val caption = timeLine.addCompoundCaption(currentPosition, captionDuration, assetItem.asset?.packageId)
        caption?.let {
            println("TimelineStickerUtil.addLifeHeadCompoundCaption $nextCompoundCaptionZValue")
            val captionInfo = CaptionDataSaver.saveCompoundCaptionData(caption)
            captionInfo.captionStyleUuid = assetItem.asset?.packageId
            captionInfo.imagePath = assetItem.asset?.coverUrl
            // The info is stored before the texts are set; it is the same object, so the
            // captionText writes below still reach TimelineData.
            TimelineData.instance().compoundCaptionArray.add(captionInfo)
            caption.zValue = nextCompoundCaptionZValue
            // The adder receives the z value, asset and life data as well, unlike
            // CompoundCaptionAdder.
            assetItem.asset?.coverUrl?.let {
                CompoundCaptionBean.create(BaseApplication.app,
                    it, CompoundAssetCaptionAdder(caption, nextCompoundCaptionZValue, assetItem, captionInfo, data))
            }
            // Slots 0, 1 and 2 hold the post time, the type description and the city, so the
            // package must define at least three text slots. The format "h:mma" with English
            // locale gives, for example, "9:05PM".
            caption.setText(0, convertDate2FormatStr(data.postTime, "h:mma", Locale.ENGLISH))
            caption.setText(1, data.typeDesc)
            caption.setText(2, data.city)
            captionInfo.captionAttributeList[0].captionText =
                convertDate2FormatStr(data.postTime, "h:mma", Locale.ENGLISH)
            captionInfo.captionAttributeList[1].captionText = data.typeDesc
            captionInfo.captionAttributeList[2].captionText = data.city
            //刷新
            mStreamingContext.seekTimeline(timeLine,
                mStreamingContext.getTimelineCurrentPosition(timeLine), 1, 2)
        }
    }

    /**
     * 注册贴纸变化监听
     * */
    fun addCaptionListener(change:StickChangeListener){
        // Duplicates are not checked; see stickChangeListeners.
        stickChangeListeners.add(change)
    }

    /**
     * Keeps at most the current videoClipFxData effect. Every timeline video fx with a different
     * package id is removed, and the package is installed and added over the full timeline only if
     * it was not already present. Nothing happens when videoClipFxData is null.
     */
    fun addFilter() {
        val videoClipFxData = TimelineData.instance().videoClipFxData
        if (videoClipFxData != null) {
            var isContain = false
            //添加特效之前，删除时间线上与当前特效不同的特效
            var timelineVideoFx = timeLine.firstTimelineVideoFx
            while (timelineVideoFx != null) {
                if (timelineVideoFx.timelineVideoFxPackageId == videoClipFxData.fxId) {
                    isContain = true
                    // removeTimelineVideoFx returns the next fx, so the iterator only advances
                    // explicitly on the keep branch.
                    timelineVideoFx = timeLine.getNextTimelineVideoFx(timelineVideoFx)
                } else {
                    timelineVideoFx = timeLine.removeTimelineVideoFx(timelineVideoFx)
                }
            }
            val nvsAsset = NvAsset()
            nvsAsset.packageFilePath = videoClipFxData.m_filePath
            nvsAsset.assetType = videoClipFxData.m_assetType
            nvsAsset.licenseFilePath = videoClipFxData.m_licFilePath
            if (!isContain) {
                val result = StickerAssets.INSTANCE.installNvAsset(
                    mStreamingContext.assetPackageManager, nvsAsset
                )
                if (result == 0 || result == 2) {
                    // The effect spans the timeline from 0 to its current duration; a later change
                    // in length does not resize it.
                    timeLine.addPackagedTimelineVideoFx(
                        0,
                        timeLine.duration,
                        videoClipFxData.fxId
                    )
                    //刷新
                    NvsStreamingContext.getInstance().seekTimeline(timeLine,
                        NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeLine),
                        1,
                        2);
                }

            }
        }
    }
    /**
     * Unlike addFilter, this always removes every video fx and re-adds the current effect, even
     * one already present. No license path is set on the asset here.
     */
    fun rebuildFilter() {
        val videoClipFxData = TimelineData.instance().videoClipFxData

        if (videoClipFxData != null) {
            //添加特效之前，删除时间线上的所有特效
            var timelineVideoFx = timeLine.firstTimelineVideoFx
            while (timelineVideoFx != null) {
                timelineVideoFx = timeLine.removeTimelineVideoFx(timelineVideoFx)
            }
            val nvsAsset = NvAsset()
            nvsAsset.packageFilePath = videoClipFxData.m_filePath
            nvsAsset.assetType = videoClipFxData.m_assetType
            val result = StickerAssets.INSTANCE.installNvAsset(
                mStreamingContext.assetPackageManager, nvsAsset
            )
            if (result == 0 || result == 2) {
                timeLine.addPackagedTimelineVideoFx(
                    0,
                    timeLine.duration,
                    videoClipFxData.fxId
                )
                //刷新
                NvsStreamingContext.getInstance().seekTimeline(timeLine,
                    NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeLine),
                    1,
                    2);
            }

        }
    }
    /**
     * Removes only the effects whose package ids are in borderAssetIds, but clears videoClipFxData
     * in every case, so a later rebuildFilter or addFilter does nothing.
     */
    fun deleteFilter() {
        //删除时间线上的边框特效
        var timelineVideoFx = timeLine.firstTimelineVideoFx
        while (timelineVideoFx != null) {
            // Same remove-returns-next walk as in addFilter.
            if (borderAssetIds.contains(timelineVideoFx.timelineVideoFxPackageId)) {
                timelineVideoFx = timeLine.removeTimelineVideoFx(timelineVideoFx)
            } else {
                timelineVideoFx = timeLine.getNextTimelineVideoFx(timelineVideoFx)

            }
        }

        TimelineData.instance().videoClipFxData = null
        NvsStreamingContext.getInstance()
            .seekTimeline(
                timeLine, NvsStreamingContext.getInstance()
                    .getTimelineCurrentPosition(timeLine),
                1,
                2
            )

    }

    /**
     * 添加默认字幕
     * @param caption 字幕文本
     * @param type 要构建的字幕类型，为 0 时放在底部居中
     * @param isLearnDevice 是否是从学习设置过来的字幕
     * */
    fun addDefaultCaption(caption: String, type: Int, color: NvsColor = ColorUtils.colorStringtoNvsColor("#ffffff") ,isLearnDevice:Boolean = false){
        // Turns off the default caption fade before the caption is created.
        mStreamingContext.setDefaultCaptionFade(false)
        var currentPosition = mStreamingContext.getTimelineCurrentPosition(timeLine)
        // 默认持续 2 秒，剩余不足 1 秒时取时间线末尾的 1 秒
        var captionDuration = 2000000L
        val timelineDuration = timeLine.duration
        // Uses the same clamped start and duration rule as addCompoundCaption.
        if (currentPosition + captionDuration > timelineDuration) {
            captionDuration = timelineDuration - currentPosition
            if (captionDuration <= 1000000L) {
                currentPosition = timelineDuration - 1000000L
                if (timelineDuration <= 1000000L) {
                    currentPosition = 0L
                    captionDuration = timelineDuration
                } else {
                    captionDuration = 1000000L
                }
            }
        }
        // A null style leaves the caption in the default style; a null return means nothing is
        // recorded.
        val timelineCaption = timeLine.addCaption(caption, currentPosition, captionDuration, null)
        timelineCaption?.let {
            //设置颜色
            timelineCaption.textColor = color
            // Computed after the add, so the scan also includes the new caption itself.
            val zValue = nextCaptionZValue()
            timelineCaption.zValue = zValue
            println("TimelineStickerUtil.addDefaultCaption $zValue")
            // When saveCaptionData returns null the caption stays on the timeline but is neither
            // stored nor given a bean.
            val captionData = CaptionDataSaver.saveCaptionData(timelineCaption)
            captionData?.let {
                captionData.type = type
                captionData.isFromLearn = isLearnDevice
                TimelineData.instance().captionData.add(captionData)
                // Type 0 is anchored bottom-centre. Its translation is computed from the gravity,
                // applied and saved in captionData so that a restore can reapply it. Any other
                // type keeps the default placement and gets the large-caption adder and icon.
                if (type == 0) {
                    // 81：底部水平居中
                    captionData.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    val translation = CaptionLayoutUtils.getTranslation(
                        timelineCaption,
                        captionData.gravity,
                        timeLine
                    )
                    timelineCaption.translateCaption(translation)
                    captionData.translation = translation
                    CaptionBean.create(BaseApplication.app,R.drawable.sticker_caption_icon,
                        DefaultCaptionAdder(timelineCaption,caption,captionData)
                    )
                } else {
                    CaptionBean.create(BaseApplication.app,R.drawable.sticker_text_icon,
                        LargeCaptionAdder(timelineCaption,caption,captionData)
                    )
                }
            }

        }
    }

    /**
     * Runs the matching ApplyRange object on each bean through allBeansDeal, chosen by bean type.
     */
    fun updateSticker() {
         allBeansDeal( textMethod = { b ->
            CaptionTimelineApplyRangeAlt.INSTANCE.invoke(b)
        },captionMethod={b->
            CaptionTimelineApplyRange.INSTANCE.invoke(b)
        },stickerMethod = {b->
            AnimatedStickerTimelineApplyRange.INSTANCE.invoke(b)
        },compoundCaptionMethod={b->
             CompoundCaptionTimelineApplyRange.INSTANCE.invoke(b)
         })
    }

    /**
     * 切割删除
     * */
    fun deleteClip(inPoint:Long,outPoint:Long){
        //移除应该删除的贴纸，再处理其他的贴纸
        val deleteList = allBeanList.filter {bean->
            when(bean.type){
                -1, 0 ->{
                    //应该删除的数据
                    val caption = (bean.timeLineSpec as NvsTimelineCaption)
                    !((inPoint > caption.inPoint || outPoint - 1 <= caption.inPoint) &&
                            (inPoint + 1 > caption.outPoint || outPoint <= caption.outPoint) &&
                            (inPoint <= caption.inPoint || caption.outPoint <= outPoint))
                }
                // Sticker bounds are compared without the one-unit offsets used for the caption
                // cases, so an item edge exactly on a cut edge is classified differently here.
                1 ->{
                    val caption = (bean.timeLineSpec as NvsTimelineAnimatedSticker)
                    !((inPoint > caption.inPoint || outPoint <= caption.inPoint) &&
                            (inPoint > caption.outPoint || outPoint <= caption.outPoint) &&
                            (inPoint <= caption.inPoint || caption.outPoint <= outPoint))
                }
                4 ->{
                    val bean2 = (bean.timeLineSpec as NvsTimelineCompoundCaption)
                    !((inPoint > bean2.inPoint || outPoint - 1 <= bean2.inPoint) &&
                            (inPoint + 1 > bean2.outPoint || outPoint <= bean2.outPoint) &&
                            (inPoint <= bean2.inPoint || bean2.outPoint <= outPoint))
                }
                else ->{
                    true
                }
            }
        }
       // removeTimelineSpec also drops the bean from allBeanList and its info from TimelineData.
       // The filtered copy is iterated, so that removal is safe during the loop.
       for (delete in deleteList){
            delete.timeLineSpec?.let {
                removeTimelineSpec(it)
            }
        }

        //删除后，通知后面的所有数据
         val endSize = allBeanList.filter {bean->
             when(bean.type){
                 -1, 0 ->{
                     val caption = bean.timeLineSpec as NvsTimelineCaption
                     caption.inPoint >= outPoint
                 }
                 1 ->{
                     val bean2 = bean.timeLineSpec as NvsTimelineAnimatedSticker
                     bean2.inPoint >= outPoint
                 }
                 4 ->{
                     val bean2 = bean.timeLineSpec as NvsTimelineCompoundCaption
                     bean2.inPoint >= outPoint
                 }
                 else ->{
                     false
                 }
             }
         }
        for (end in endSize){
            end.charletBean?.let {
                notifyStretchProgress(inPoint,outPoint,it)
            }
        }
        //重新获取资料
        updateTimelineData()
    }

    /**
     * 前删除和后删除合集，延长两头
     * */
    fun stretchClip(inPoint: Long,outPoint: Long,targetInPoint:Long,targetOutPoint:Long){
        // Example: with an item range of 0 to 10 s and a target of 2 s to 8 s, this cuts 0 to 2 s
        // and then 8 s to 10 s. A target that extends beyond the range on either side cuts nothing
        // on that side.
        if (targetInPoint > inPoint){
            //需要前删除
            deleteClip(inPoint,targetInPoint)
        }
        if (targetOutPoint < outPoint){
            //需要后裁剪
            deleteClip(targetOutPoint,outPoint)
        }
    }

    /**
     * The arguments are ignored. Every caption, compound caption and sticker is removed, then all
     * of them are rebuilt from TimelineData and rebound to their beans.
     */
    fun exchangeVideoClip(inPoint: Long = 0L,outPoint:Long = 0L){
        removeFxAtTime(0L,true)
        restoreTimelineItems(0L,true)
    }

    /**
     * 每次切割的时候，通知移除动作
     * */
    fun spit(milli:Long){
        //移除当前时间点上的
        removeFxAtTime(milli,false)
        // Removal has to run first; otherwise the items crossing milli would be on the timeline
        // twice after the restore.
        restoreTimelineItems(milli,false)
    }

    /**
     * 通知字幕索引点击
     * */
    fun postCaptionIndex(index: Int,show:Boolean){
        // Nothing is sent when show is false.
        if (show){
            stickChangeListeners.forEach {
                it.onCaptionIndexClick(index)
            }
        }

    }

    /**
     * Only notifies. The bean stays in allBeanList and on the timeline unless the caller removes
     * it.
     */
    fun postDelete(allCaption: BaseStickerItem<NvsFx, ChartletBean>) {
        stickChangeListeners.forEach {
            it.onVideoStickDelete(allCaption)
        }
    }

    fun postMove(){
        stickChangeListeners.forEach {
            it.onStickMove()
        }
    }

    fun postScroll(firstVisible: Int,lastVisible: Int,dx: Int,dy:Int){
        stickChangeListeners.forEach {
            it.onScrollChange(firstVisible,lastVisible,dx,dy)
        }
    }

    fun postSelect(allCaption: BaseStickerItem<NvsFx, ChartletBean>?, longClick: Boolean) {
        stickChangeListeners.forEach {
            it.onStickSelect(allCaption, longClick)
        }
    }

    fun postVideoDoubleClick(showCaption: Boolean){
        // Nothing is sent when showCaption is false.
        if (showCaption){
            stickChangeListeners.forEach {
                it.onVideoDoubleClick()
            }
        }

    }

    fun postVideoSelected(fx: NvsFx?,isLongClick: Boolean) {
        // The match is by timeLineSpec equality, so a null fx, or an fx not held by any bean,
        // selects null and still notifies listeners.
        selectedBean = allBeanList.find { it.timeLineSpec == fx }
        notifyVideoStickSelect(selectedBean,isLongClick)
    }

    /**
     * 加载动态贴纸
     * @param asset [NvAsset]
     * */
    private fun addStickerFromAsset(asset:NvAsset){
        // Uses the same clamped start and duration rule as addCompoundCaption, with the z value
        // taken before the add.
        val nextStickerZValue = nextStickerZValue()
        var currentPosition = mStreamingContext.getTimelineCurrentPosition(timeLine)
        var stickerDuration = 2000000L
        val timelineDuration = timeLine.duration
        if (currentPosition + stickerDuration > timelineDuration) {
            stickerDuration = timelineDuration - currentPosition
            if (stickerDuration <= 1000000L) {
                currentPosition = timelineDuration - 1000000L
                if (timelineDuration <= 1000000L) {
                    currentPosition = 0L
                    stickerDuration = timelineDuration
                } else {
                    stickerDuration = 1000000L
                }
            }
        }
        // A null return means the package could not be added, and nothing is recorded.
        val sticker = timeLine.addAnimatedSticker(currentPosition, stickerDuration, asset.packageId)

        sticker?.let {
            sticker.zValue = nextStickerZValue
            //将动态贴纸的数据存储好
            val stickerInfo = CaptionDataSaver.saveStickerInfo(sticker)
            stickerInfo.imagePath = asset.coverUrl
            // Stored so that restoreTimelineItems can re-add this sticker with its attributes.
            TimelineData.instance().stickerData.add(stickerInfo)
            //绑定图集回调
            asset.coverUrl.let {
                StickerBean.create(BaseApplication.app,it,StickerAddCallback(sticker,stickerInfo))
            }
        }
    }

    /**
     * Joins every text slot with no separator; a caption with no slots gives an empty string.
     */
    internal fun getCompoundCaptionText(base: NvsTimelineCompoundCaption): String {
        val text = StringBuffer("")
        for (index in 0 until base.captionCount){
            text.append(base.getText(index))
        }
        val textString = text.toString()
        return textString
    }

    /**
     * Replays the saved z value, flip, scale, rotation, translation and volume onto a re-added
     * sticker.
     */
    private fun applyStickerAttribute(sticker: NvsTimelineAnimatedSticker, info: StickerInfo) {
        sticker.setZValue(info.animateStickerZVal)
        sticker.setHorizontalFlip(info.isHorizFlip)
        val translation = info.translation
        val scaleFactor = info.scaleFactor
        val rotation = info.rotation
        sticker.setScale(scaleFactor)
        sticker.setRotationZ(rotation)
        sticker.setTranslation(translation)
        val volumeGain = info.volumeGain
        // The same gain is used for both the left and right channels.
        sticker.setVolumeGain(volumeGain, volumeGain)
    }

    /**
     * Points the first caption bean whose info equals captionBean at the new timeline caption.
     * Only type 0 and -1 beans can match, and with no match the new caption stays unbound.
     */
    private fun bindCaptionToBean(captionBean:CaptionInfo,caption:NvsTimelineCaption){
        allBeanList.find {
            when(it.type){
                0 ->{
                    (it as CaptionStickerItem).captionInfo == captionBean
                }
                -1 ->{
                    (it as DefaultCaptionStickerItem).captionInfo == captionBean
                }
                else ->{
                    false
                }
            }
        }?.let {
            // Without this the bean would still hold the removed caption, and identity lookups
            // such as postVideoSelected and removeTimelineSpec would miss the new one.
            it.timeLineSpec = caption
        }

    }

    /**
     * Same rebinding as bindCaptionToBean, for compound caption beans of type 4.
     */
    private fun bindCompoundCaptionToBean(info: CompoundCaptionInfo, caption: NvsTimelineCompoundCaption) {
        allBeanList.find { it.type == 4 &&
                ( it as CompoundCaptionStickerItem).compoundCaptionInfo == info
        }?.let {
            it.timeLineSpec = caption
        }
    }

    /**
     * Same rebinding for animated sticker beans of type 1.
     */
    private fun bindStickerToBean(info: StickerInfo, caption: NvsTimelineAnimatedSticker) {
        allBeanList.find {
            it.type == 1
                    && (it as AnimatedStickerItem).stickerInfo == info
        }?.let {
            it.timeLineSpec = caption
        }
    }

    /**
     * 移除时间线上与该时间点相交的字幕和贴纸，refurbish 为 true 时全部移除
     * */
    private fun removeFxAtTime(inPoint: Long, refurbish: Boolean = false) {
        // An item matches when inPoint lies within its closed range from in point to out point.
        // Other NvsFx kinds never match. The list is collected before removal starts, so removing
        // does not disturb the walk.
        collectAllFx().filter { fx ->
            when (fx) {
                is NvsTimelineCompoundCaption -> {
                    refurbish || (fx.inPoint <= inPoint && fx.outPoint >= inPoint)
                }
                is NvsTimelineAnimatedSticker -> {
                    refurbish || (fx.inPoint <= inPoint && fx.outPoint >= inPoint)
                }
                is NvsTimelineCaption -> {
                    refurbish || (fx.inPoint <= inPoint && fx.outPoint >= inPoint)
                }
                else -> false
            }
        }.forEach { fx ->
            when (fx) {
                is NvsTimelineCompoundCaption -> timeLine.removeCompoundCaption(fx)
                is NvsTimelineAnimatedSticker -> timeLine.removeAnimatedSticker(fx)
                is NvsTimelineCaption -> timeLine.removeCaption(fx)
            }
        }
    }

    /**
     * Each `?: return@forEach` skips only the item whose add failed; the remaining captions,
     * compound captions and stickers are still restored.
     */
    private fun restoreTimelineItems(inPoint: Long, refurbish: Boolean = false) {
        //将与该时间点相交的字幕和贴纸重新添加到时间线，refurbish 为 true 时全部添加
        TimelineData.instance().captionData.filter {
           // With refurbish off, only infos whose closed range contains inPoint are re-added, the
           // same test that removeFxAtTime used to remove them.
           if (refurbish){
               true
           } else{
               it.inPoint <= inPoint && it.outPoint >= inPoint
           }
        }.forEach { info ->
            val caption = timeLine.addCaption(
                info.text,
                info.inPoint,
                info.outPoint - info.inPoint,
                null
            ) ?: return@forEach
            // Reapplies the saved text attributes and layout from info to the new caption.
            TimelineUtil.updateCaptionAttribute(caption, info, timeLine)
            //将info绑定到对应的item中
            bindCaptionToBean(info, caption)
        }
        // Durations are rebuilt as outPoint minus inPoint, so the saved info must keep both points
        // current.
        TimelineData.instance().compoundCaptionArray.filter {
            if (refurbish){
                true
            } else{
                it.inPoint <= inPoint && it.outPoint >= inPoint
            }
        }.forEach { info ->
            val caption = timeLine.addCompoundCaption(
                info.inPoint,
                info.outPoint - info.inPoint,
                info.captionStyleUuid
            ) ?: return@forEach
            // Reapplies the saved compound caption attributes to the new timeline object.
            TimelineUtil.updateCompoundCaptionAttribute(caption, info, timeLine)
            //将info绑定到对应的item中
            bindCompoundCaptionToBean(info, caption)
        }
        //添加贴纸
        TimelineData.instance().stickerData.filter {
            // Same selection as for captions; the sticker is re-created from its saved package id.
            if (refurbish){
                true
            } else{
                it.inPoint <= inPoint && it.outPoint >= inPoint
            }
        }.forEach { info ->
            val sticker = timeLine.addAnimatedSticker(info.inPoint, info.outPoint - info.inPoint, info.id)
                ?: return@forEach
            applyStickerAttribute(sticker, info)
            //将info绑定到对应的item中
            bindStickerToBean(info, sticker)
        }
    }

    /**
     * Collects the live timeline objects in a fixed order: stickers, then plain captions, then
     * compound captions.
     */
    private fun collectAllFx(): ArrayList<NvsFx> {
        val fxs = arrayListOf<NvsFx>()

        //检测动态贴纸
        var sticker = timeLine.firstAnimatedSticker
        while (sticker != null) {
            fxs.add(sticker)
            sticker = timeLine.getNextAnimatedSticker(sticker)
        }
        //纯字幕查询
        var caption = timeLine.firstCaption
        while (caption != null) {
            fxs.add(caption)
            caption = timeLine.getNextCaption(caption)
        }
        //复合字幕查询
        var compoundCaption = timeLine.firstCompoundCaption
        while (compoundCaption != null) {
            fxs.add(compoundCaption)
            // Compound captions are walked with getNextCaption, as in nextCompoundCaptionZValue.
            compoundCaption = timeLine.getNextCaption(compoundCaption)
        }
        return fxs
    }

    /** Whether the timeline holds any caption, compound caption or sticker. */
    fun istTimelineStik(): Boolean = collectAllFx().isNotEmpty()

    /**
     * Rebuilds allBeanList from what lies on the timeline, pairing each item with its info in
     * TimelineData by order (TimelineUtil.createTimeline adds them in that order). The beans get
     * their bars later.
     */
    fun reLoadCaptionStickerItem() {
        // Beans lose their previous timeLineSpec links here, since new items are created.
        allBeanList.clear()
        val data = TimelineData.instance()
        var caption = timeLine.firstCaption
        var index = 0
        while (caption != null) {
            // getOrNull leaves the info null when TimelineData holds fewer entries than the
            // timeline. A caption whose info type is not 0, including a null info, becomes a
            // DefaultCaptionStickerItem.
            val info = data.captionData.getOrNull(index++)
            val item = if (info?.type == 0) CaptionStickerItem().apply { captionInfo = info }
            else DefaultCaptionStickerItem().apply { captionInfo = info }
            item.timeLineSpec = caption
            allBeanList.add(item as BaseStickerItem<NvsFx, ChartletBean>)
            caption = timeLine.getNextCaption(caption)
        }
        var compoundCaption = timeLine.firstCompoundCaption
        // Each kind restarts its index because each TimelineData list is matched to its own
        // timeline list.
        index = 0
        while (compoundCaption != null) {
            val item = CompoundCaptionStickerItem()
            item.compoundCaptionInfo = data.compoundCaptionArray.getOrNull(index++)
            item.timeLineSpec = compoundCaption
            allBeanList.add(item as BaseStickerItem<NvsFx, ChartletBean>)
            compoundCaption = timeLine.getNextCaption(compoundCaption)
        }
        var sticker = timeLine.firstAnimatedSticker
        index = 0
        while (sticker != null) {
            val item = AnimatedStickerItem()
            item.stickerInfo = data.stickerData.getOrNull(index++)
            item.timeLineSpec = sticker
            allBeanList.add(item as BaseStickerItem<NvsFx, ChartletBean>)
            sticker = timeLine.getNextAnimatedSticker(sticker)
        }
    }

    /**
     * Runs the matching SyncFromTimeline object on each bean through allBeansDeal, chosen by bean
     * type.
     */
    fun resetBuildInfo(){
        allBeansDeal(textMethod = { CaptionInfoSyncFromTimelineAlt.INSTANCE.invoke(it) },
            captionMethod = { CaptionInfoSyncFromTimeline.INSTANCE.invoke(it) },
            stickerMethod = { AnimatedStickerInfoSyncFromTimeline.INSTANCE.invoke(it) },
            compoundCaptionMethod = { CompoundCaptionInfoSyncFromTimeline.INSTANCE.invoke(it) })
    }

    /**
     * 设置字幕，动态贴纸信息
     * @param textMethod 通用文本字幕，
     * @param captionMethod 小字幕
     * @param stickerMethod 贴纸特效
     * */
    fun allBeansDeal(textMethod:(d: DefaultCaptionStickerItem) ->Unit,
                     captionMethod:(e: CaptionStickerItem) ->Unit,
                     stickerMethod:(n: AnimatedStickerItem) ->Unit,
                     compoundCaptionMethod:(j:CompoundCaptionStickerItem) ->Unit
    ){
        // Dispatches on bean.type: -1 to textMethod, 0 to captionMethod, 1 to stickerMethod and 4
        // to compoundCaptionMethod. Beans of any other type are skipped, and the cast assumes that
        // the type matches the bean's class.
        allBeanList.forEach{
                when(it.type){
                    -1 ->{
                        textMethod.invoke(it as DefaultCaptionStickerItem)
                    }
                    0 ->{
                        captionMethod.invoke(it as CaptionStickerItem)
                    }
                    1 ->{
                        stickerMethod.invoke(it as AnimatedStickerItem)
                    }
                    4 ->{
                        compoundCaptionMethod.invoke(it as CompoundCaptionStickerItem)
                    }
                }

            }
    }

    fun removeCaptionListener(listener:StickChangeListener){
        // Removes only the first registration of a listener that was added more than once.
        stickChangeListeners.remove(listener)
    }
    /**
     * Looks up the bean by spec identity, then removes the bean, the timeline object and its
     * TimelineData info. It seeks to the removed item's in point, or to the playhead when the bean
     * has no spec, then posts delete and clears the selection. If no bean holds nvsFx, nothing
     * happens, and the fx stays on the timeline.
     */
    fun removeTimelineSpec(nvsFx:NvsFx){
        var timeLineTime = mStreamingContext.getTimelineCurrentPosition(timeLine)
        allBeanList.find { it.timeLineSpec == nvsFx }?.let { bean ->
            allBeanList.remove(bean)
            // The when result is only the seek flag passed below: 4 for stickers and 2 for
            // everything else.
            val seekLocalFlag = when (bean.type) {
                -1 -> {
                    val item = bean as DefaultCaptionStickerItem
                    item.timeLineSpec?.let { spec ->
                        timeLineTime = spec.inPoint
                        timeLine.removeCaption(item.timeLineSpec)
                        TimelineData.instance().captionData.remove(item.captionInfo)
                    }
                    2
                }
                0 -> {
                    val item = bean as CaptionStickerItem
                    item.timeLineSpec?.let { spec ->
                        timeLineTime = spec.inPoint
                        timeLine.removeCaption(item.timeLineSpec)
                        TimelineData.instance().captionData.remove(item.captionInfo)
                    }
                    2
                }
                1 -> {
                    //动态贴纸
                    val item = bean as AnimatedStickerItem
                    item.timeLineSpec?.let { spec ->
                        timeLineTime = spec.inPoint
                        timeLine.removeAnimatedSticker(item.timeLineSpec)
                        TimelineData.instance().stickerData.remove(item.stickerInfo)
                    }
                    4
                }
                4 -> {
                    val item = bean as CompoundCaptionStickerItem
                    item.timeLineSpec?.let { spec ->
                        timeLineTime = spec.inPoint
                        timeLine.removeCompoundCaption(item.timeLineSpec)
                        TimelineData.instance().compoundCaptionArray.remove(item.compoundCaptionInfo)
                    }
                    2
                }
                else -> 2
            }
            mStreamingContext.seekTimeline(
                timeLine,
                timeLineTime,
                1,
                seekLocalFlag
            )
            postDelete(bean)
            // Cleared whichever bean was removed, even when another bean was selected.
            selectedBean = null
        }
    }
}
