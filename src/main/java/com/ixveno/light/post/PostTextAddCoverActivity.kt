/*
 * Lets the user build a cover image for a text post by placing caption and picture stickers on a
 * colored StickerView, then saves that view as a JPEG and hands it to the uploader. onCreate wires
 * the back, confirm and tab buttons, opens the sticker tab, picks a random background color and a
 * random sticker, then attaches the zoom icon and the operation listener. The bottom RecyclerView
 * swaps between the sticker adapter and the color adapter according to currentPosition, and both
 * adapters act directly on the StickerView. On confirm, upload reads the extras written by launch,
 * saves a draft, posts the diary and closes the page.
 */
package com.ixveno.light.post

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.draft.DraftHelper
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.post.bean.DiaryUploadBean
import com.ixveno.light.post.bean.PayContentListBean
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.bean.StickerType
import com.ixveno.light.post.upload.diary.PostUploadManager
import com.ixveno.light.post.utils.sticker.BitmapSticker
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker
import com.ixveno.light.post.utils.sticker.IconSticker
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.light.post.utils.sticker.StickerView
import com.ixveno.light.post.utils.sticker.StickerZoomListener
import com.ixveno.light.post.utils.sticker.TextSticker
import com.ixveno.light.post.utils.sticker.TitleSticker
import com.ixveno.light.post.widget.CustomStickerView
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.topic.AddTopicBO
import com.ixveno.lightlibrary.db.entity.DraftBean
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.EventBusHelper
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.JsonUtils

class PostTextAddCoverActivity : BaseActivity() {

    /**
     * Filled only inside upload from the "payContent" extra; when it is null the post gets no
     * relation fields.
     */
    private var payContent: PayContentListBean.ListBean? = null

    /**
     * These hex strings go to Color.parseColor for the swatches and for the StickerView
     * background, so each entry must stay a valid color string.
     */
    private val mColorList by lazy {
        arrayOf("#fd806a", "#f6a13e", "#f5b409", "#099c84", "#0ab2cc", "#429eec", "#596cdf", "#a893f2", "#db6566", "#9e76fb", "#de71c8", "#ef4e6c", "#424241")
    }

    val mColorAdapter by lazy { initColorAdapter() }

    /**
     * Each swatch paints its row in its own color. Tapping one repaints the StickerView
     * background, and upload later reads that background back as the cover color.
     */
    fun initColorAdapter() =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_cover_color, mColorList.toList() as? MutableList<String>) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.itemView.setBackgroundColor(Color.parseColor(item))
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val it = (adapter.getItem(position) as String)
                findViewById<StickerView>(R.id.stickerView).setBackgroundColor(Color.parseColor(it))
            }
        }

    val mStickerAdapter by lazy { initStickerAdapter() }

    /**
     * Built over mStickerList itself, so the list shows title stickers first and then the other
     * stickers. Tapping an entry goes through addSticker and its five-sticker limit.
     */
    fun initStickerAdapter() =
        object : BaseQuickAdapter<StickerSpec, BaseViewHolder>(R.layout.item_text_cover_sticker, mStickerList) {
            override fun convert(helper: BaseViewHolder, item: StickerSpec) {
                (helper.itemView as? CustomStickerView)?.setData(item)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val it = (adapter.getItem(position) as StickerSpec)
                addSticker(it)
            }
        }

    /**
     * Lazy, so the sticker specs are built once and shared by the sticker adapter and by the
     * random pick in initData.
     */
    private val mStickerList: ArrayList<StickerSpec> by lazy {
        StickerSpec.getTitleStickers().apply {
            addAll(StickerSpec.getStickers())
        }
    }
    val mTextEditPop by lazy { initTextEditPop() }

    /** Which line of a multi-line caption the text popup edits. */
    @JvmField
    var selectedTextIndex = 0

    fun initTextEditPop(): TitlesPopupWindow = TitlesPopupWindow(this, CoverTextColorListener(this))

    /**
     * One listener serves all four buttons. The tab branches return early when their tab is
     * already current, so a repeated tap neither restyles the labels nor reassigns the adapter.
     */
    private val mOnclick = View.OnClickListener {
        when (it.id) {
            R.id.iv_back -> finish()
            R.id.tv_confirm -> upload()
            // The sticker tab is position 0: it bolds and blackens its own label, greys the color
            // tab and shows the sticker list.
            R.id.tv_tab_sticker -> {
                if (currentPosition == 0) return@OnClickListener
                currentPosition = 0
                with(findViewById<TextView>(R.id.tv_tab_sticker)) {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(Color.BLACK)
                    isSelected = true
                }
                with(findViewById<TextView>(R.id.tv_tab_color)) {
                    setTypeface(typeface, Typeface.NORMAL)
                    setTextColor(0xff757575.toInt())
                    isSelected = false
                }
                findViewById<RecyclerView>(R.id.rv_data).adapter = mStickerAdapter
            }
            // The color tab mirrors the sticker tab, using position 1 and the color adapter.
            R.id.tv_tab_color -> {
                if (currentPosition == 1) return@OnClickListener
                currentPosition = 1
                with(findViewById<TextView>(R.id.tv_tab_sticker)) {
                    setTypeface(typeface, Typeface.NORMAL)
                    setTextColor(0xff757575.toInt())
                    isSelected = false
                }
                with(findViewById<TextView>(R.id.tv_tab_color)) {
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(Color.BLACK)
                    isSelected = true
                }
                findViewById<RecyclerView>(R.id.rv_data).adapter = mColorAdapter
            }
        }
    }

    /**
     * The zoom icon is created with the value 3 passed to IconSticker and is given a
     * StickerZoomListener. It becomes the only icon on the StickerView, and the view reports its
     * operations to TextCoverStickerListener.
     */
    private fun initStickerOptions() {
        // 缩放图标
        val zoomIconSticker = IconSticker(ContextCompat.getDrawable(this, R.drawable.ic_sticker_widget_scale), 3).apply {
            this.iconEvent = StickerZoomListener()
        }
        findViewById<StickerView>(R.id.stickerView).apply {
            this.icons = listOf(zoomIconSticker)
        }.onStickerOperationListener = TextCoverStickerListener(this)
    }

    /**
     * Starts at -1 so that the first performClick on the sticker tab in initData passes the
     * early-return check and sets up the list.
     */
    private var currentPosition = -1

    private fun initData() {
        // This relies on initView having attached mOnclick first. Without that listener the click
        // would do nothing and the list would have no adapter.
        findViewById<TextView>(R.id.tv_tab_sticker).performClick()
        // Math.random() is in [0, 1), so with 13 colors the product stays below 13 and toInt
        // yields 0..12. For example, 0.5 gives 6.5, which becomes index 6.
        val indexColor = (Math.random() * mColorList.size).toInt()
        findViewById<StickerView>(R.id.stickerView).setBackgroundColor(Color.parseColor(mColorList[indexColor]))
        // The same flooring picks one starting sticker from the sticker list, and that sticker
        // also passes through the five-sticker limit.
        addSticker(mStickerList[(Math.random() * mStickerList.size).toInt()])
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(mOnclick)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(mOnclick)
        findViewById<TextView>(R.id.tv_tab_sticker).setOnClickListener(mOnclick)
        findViewById<TextView>(R.id.tv_tab_color).setOnClickListener(mOnclick)

        // A horizontal, non-reversed layout is used for both the sticker list and the color list.
        findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(this@PostTextAddCoverActivity, LinearLayout.HORIZONTAL, false)
        }
    }

    /**
     * Rejects a sixth sticker with a toast once the view already holds five. Bitmap stickers come
     * from a drawable resource. Title stickers take only the first entry of stickerOptions, while
     * compound captions take the whole list. Both of those also copy the position, text drawable
     * and padding options, and any other sticker type adds nothing.
     */
    fun addSticker(sticker: StickerSpec) {
        if (findViewById<StickerView>(R.id.stickerView).stickerCount >= 5) {
            showToast("最多只能添加5个贴纸", false)
            return
        }
        when (sticker.type) {
            StickerType.BITMAP_STICKER -> {
                with(BitmapSticker(DensityUtils.getDraw(sticker.resId))) {
                    findViewById<StickerView>(R.id.stickerView).replaceSticker(this)
                }
            }
            StickerType.TITLE -> {
                with(TitleSticker().apply {
                    this.stickerPosition = sticker.stickerPosition

                    this.borderText.stickerOptions = sticker.stickerOptions[0]
                    this.setTextDrawableOptions(sticker.textDrawableOptions)
                    this.borderText.paddingOptions = sticker.paddingOption
                }) {
                    findViewById<StickerView>(R.id.stickerView).replaceSticker(this)
                }
            }
            StickerType.COMPOUNDCAPTION -> {
                with(CompoundCaptionSticker().apply {
                    this.stickerPosition = sticker.stickerPosition

                    this.multiBorderText.setStickerOptions(sticker.stickerOptions)
                    this.setTextDrawableOptions(sticker.textDrawableOptions)
                    this.multiBorderText.paddingOptions = sticker.paddingOption
                }) {
                    findViewById<StickerView>(R.id.stickerView).replaceSticker(this)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The StickerView is rendered to a fresh JPEG first, so the file exists before it is wrapped
     * as an Item and converted for upload. The draft is saved before posting so that the bean
     * carries the draft id.
     */
    fun upload() {
        val picFilePath = FileUtil.createRandomJpegFile("text_cover", this)
        findViewById<StickerView>(R.id.stickerView).saveBitmap(picFilePath, null)
        val bean: DiaryUploadBean = DiaryUploadBean()
        bean.type = 3
        bean.content = intent.getStringExtra("content")
        bean.pageSource = intent.getStringExtra("STATISTICS_PAGE_NAME")
        val imageItemList = listOf(Item(Uri.fromFile(picFilePath)))
        bean.items = PostUploadManager.convertItem(imageItemList)
        val topicBO: AddTopicBO? = intent.getSerializableExtra("topicBo") as? AddTopicBO
        if (topicBO != null) {
            bean.topicId = topicBO.topicID
            bean.topicContent = topicBO.content
        }
        // The draft is saved with the same single-image list, the same content and the same topic
        // as the upload bean.
        val content: String = bean.content
        val draftId = saveToDraft(imageItemList, content, topicBO)
        bean.id = draftId
        bean.isTextFeedWithCover = true

        // Only the first sticker's stickerPosition is sent, as text; a position of 7 becomes "7".
        // With no stickers the field is left unset.
        if (findViewById<StickerView>(R.id.stickerView).stickers != null && findViewById<StickerView>(R.id.stickerView).stickers.size > 0) {
            bean.feedStickerSnListStr = findViewById<StickerView>(R.id.stickerView).stickers[0].stickerPosition.toString() + ""
        }
        // The background is a ColorDrawable here because it is only ever set through
        // setBackgroundColor, both in initData and by the color adapter.
        val stickerView = findViewById<StickerView>(R.id.stickerView) as FrameLayout
        val colorDrawable = stickerView.background as ColorDrawable
        bean.filterList = ArrayList()
        // %08x writes the ARGB int as eight lowercase hex digits. The swatch #fd806a is held as
        // 0xfffd806a, so it is sent as "fffd806a".
        bean.filterList.add(String.format("%08x", colorDrawable.color))

        // A missing extra gives null, and the let block below is then skipped.
        payContent = intent.getSerializableExtra("payContent") as PayContentListBean.ListBean?
        payContent?.let {
            bean.relationId = it!!.id
            bean.relationType = it!!.relation_type
        }
        // After posting, an event is sent through EventBusHelper and the page finishes.
        PostUploadManager.postDiary(bean, this, false)
        EventBusHelper.post(EventMessage<Any>(150003))
        finish()
    }

    /**
     * Order matters here: views and listeners are set up first, then the initial data, then the
     * sticker options.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_text_add_cover)
        initView()
        initData()
        initStickerOptions()
    }

    /**
     * A draftId of -1 is also the getLongExtra default, and it leaves the bean's id unset. Any
     * other value is set on the bean so the record is saved under that id. The method returns
     * whatever id DraftHelper.saveData reports, and upload stores it in bean.id.
     */
    private fun saveToDraft(imageItemList: List<Item>, content: String, topicBO: AddTopicBO?): Long {
        val draftBean = DraftBean()
        draftBean.type = 1
        draftBean.date = System.currentTimeMillis()
        val draftId = intent.getLongExtra("draftId", -1)
        if (draftId != -1L)
            draftBean.id = draftId
        draftBean.imageItemList = Item.toJson(this, imageItemList)
        draftBean.content = content
        topicBO?.let {
            draftBean.topicBO = JsonUtils.toStr(it)
        }
        return DraftHelper.saveData(draftBean)
    }

    companion object {
        /**
         * The extra keys set here must match those read in upload and saveToDraft. "topicBo" is
         * read back with an AddTopicBO cast, and pageSource travels under "STATISTICS_PAGE_NAME".
         */
        @JvmStatic
        fun launch(context: Context, content: String, topicBO: AddTopicBO, draftId: Long, payContent: PayContentListBean.ListBean?,pageSource: String) {
            val intent = Intent(context, PostTextAddCoverActivity::class.java)
            intent.putExtra("content", content)
            intent.putExtra("topicBo", topicBO)
            intent.putExtra("draftId", draftId)
            intent.putExtra("payContent", payContent)
            intent.putExtra("STATISTICS_PAGE_NAME",pageSource)
            context.startActivity(intent)
        }
    }

    /** The Java listeners of this page look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * Gives BaseActivity a fixed label for this page.
     */
    override fun getTag() = "文本日记添加封面页"
}
