/*
 * Shows one gallery picture for editing and turns the edits into a saved image. The picture is
 * loaded with Glide into a zoomable image view, and a sticker layer is sized over it. Ratio,
 * rotation, zoom and translation exist twice: as current values (mRation, mRotate and the view's
 * zoom) and as a confirmed set (the mPre fields). Calling confirmCrop and then onCropDismiss
 * copies the current values into the confirmed set, while a dismiss without a confirm rolls the
 * view back. A PictureEditBO, read from the item's JSON in initView, seeds the confirmed set, the
 * filter and the stickers, and getEditData writes them out again; saveBitmap crops, filters and
 * draws the stickers into a JPEG and returns its Uri.
 */
package com.ixveno.light.post.imageeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meicam.sdk.NvsColor
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.ColorUtils
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.post.bean.PictureEditBO
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.bean.StickerType
import com.ixveno.light.post.compress.ImageLoader
import com.ixveno.light.post.imageeditor.data.getColorFilters
import com.ixveno.light.post.imageeditor.popupwindow.MarkerPopupWindow
import com.ixveno.light.post.utils.sticker.BitmapSticker
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker
import com.ixveno.light.post.utils.sticker.IconSticker
import com.ixveno.light.post.utils.sticker.MarkSticker
import com.ixveno.light.post.utils.sticker.RemoveStickerAction
import com.ixveno.light.post.utils.sticker.StickerItem
import com.ixveno.light.post.utils.sticker.StickerView
import com.ixveno.light.post.utils.sticker.TitleSticker
import com.ixveno.light.post.utils.sticker.StickerZoomListener
import com.ixveno.light.post.widget.TouchImageView
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.JsonUtils
import com.ixveno.lightlibrary.util.ResUtils
import com.ixveno.lightlibrary.util.SpUtils
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acts as the confirm listener of the text popup, so onConfirmClick receives the caption and
 * colour entered for the selected sticker.
 */
class PictureEditFragment : LazyLoadFragment(), TitlesPopupWindow.OnConfirmClickListener {

    /**
     * Set at the start of initView; every method that uses it must run after that.
     */
    lateinit var ctx: Context
    /**
     * Intrinsic size of the loaded drawable, set in onResourceReady; while either value is 0,
     * fitImageView does nothing.
     */
    var mSourceWidth = 0       // 原图宽
    var mSourceHeight = 0      // 原图高
    /**
     * Filled only through setFirstImageSize; used for the -2 ratio layout and to tell whether the
     * size has changed since then.
     */
    private var mFirstImageWidth = 0   // 第一次load进来的图片宽 用以还原
    private var mFirstImageHeight = 0  // 第一次load进来的图片高 用以还原

    /**
     * The mPre fields hold the last confirmed crop state; reset rolls the view back to them, and
     * getEditData takes zoom and point from them.
     */
    private var mPreRotate = 0f                                 // 预览的图片角度
    /**
     * Grows in steps of 90 from rotateImage without wrapping, e.g. 450 after five turns;
     * saveBitmap tests it modulo 360.
     */
    private var mRotate = 0f                                    // 图片旋转的角度数
    private var mPrePointF: PointF? = null                      // 预览的的mTranslate
    /**
     * Translation still to be applied by resetTranslate; it is cleared once the view reports that
     * it has reached it.
     */
    private var mTargetPointF: PointF? = null                   // 预设置mTranslate
    var item: Item? = null                                      // 传进来的数据Item
    /**
     * Index into getColorFilters(); in initView only restored values above 0 are reapplied.
     */
    private var mColorFilterPosition = 0                        //  滤镜position
    /**
     * Set by confirmCrop, then read and cleared by onCropDismiss.
     */
    private var mIsCrop = false                                 //  是否裁剪过
    var position = -1                                           //  传进来的数据Item 在gallery中的 position

    /**
     * Index of the text option being edited in a compound caption; onConfirmClick uses it to index
     * multiTextOptions, so it must be valid whenever such a sticker is selected.
     */
    var currentPosition = -1

    /**
     * Created on first access by the provider object passed to lazy.
     */
    val textEditDialog: TitlesPopupWindow by lazy(TitlesPopupProvider(this))

    @JvmField
    val markerClickListener = PictureEditPopupListener(this)

    val markerPopupwindow: MarkerPopupWindow by lazy(PopupWindowProvider(this))


    /**
     * -1 means best fit to the view and -2 means the first loaded size; any other value is a
     * width-to-height ratio used by changeImage.
     */
    var mPreRation = -1f     //  未保存之前的比例       默认-1   自适应
    var mRation = -1f                //  比例               默认-1   自适应

    /**
     * Zoom confirmed by save; 1 means no zoom.
     */
    private var mPreZoom = 1F        // 预设置的放大

    companion object {
        const val PICTURE_EDIT_MEDIA_KEY = "PICTURE_EDIT_MEDIA_KEY"
        const val PICTURE_EDIT_POSITION_KEY = "PICTURE_EDIT_POSITION_KEY"
        /**
         * Packs the item and its gallery index into the arguments that initView reads back.
         */
        fun newInstance(item: Item,position:Int): PictureEditFragment {
            val bundle = Bundle()
            bundle.putParcelable(PICTURE_EDIT_MEDIA_KEY, item)
            bundle.putInt(PICTURE_EDIT_POSITION_KEY,position)
            val fragment = PictureEditFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayoutRes(): Int = R.layout.pic_edit_gallery_item

    override fun getFragmentTag(): String = "图片编辑-fragment"

    override fun doBusiness(savedInstanceState: Bundle?) {
    }

    /**
     * Order matters: ctx must be set before initStickerOptions, and the saved edits must be
     * restored before initImageView, so the load callback can apply the saved translation.
     */
    override fun initView(root: View?) {
        ctx = context!!

        initStickerOptions()
        val args = arguments
        if (args != null) {
            // The cast throws if the arguments hold no Item under this key.
            item = args.getParcelable<Parcelable>(PICTURE_EDIT_MEDIA_KEY) as Item
            position = args.getInt(PICTURE_EDIT_POSITION_KEY)
        }

        // imageEditStr holds the JSON of an earlier getEditData result; without it nothing is
        // restored and every field keeps its default.
        val pictureEditBo = item?.imageEditStr?.let { JsonUtils.toBean(it, PictureEditBO::class.java) }
        pictureEditBo?.apply {
            rootView.findViewById<StickerView>(ViewIds.sticker_view).addOldSticker(PictureEditBO.parseStickerList(stickerList))
            // Position 0 is skipped, so no filter is applied for it here.
            if (colorFilterPosition>0){
                // 设置滤镜
                val colorMatrix = getColorFilters()[colorFilterPosition]
                this@PictureEditFragment.addFilter(ColorMatrixColorFilter(colorMatrix),colorFilterPosition)
            }
            // Only the confirmed fields are restored; mRation stays -1, so the first fit after
            // loading takes the best-fit branch.
            this@PictureEditFragment.mPreRation = ration
            this@PictureEditFragment.mPreRotate = rotate
            this@PictureEditFragment.mPreZoom = zoom
            this@PictureEditFragment.mPrePointF = point
        }
        initImageView()
    }


    private fun initImageView() {
        // add image
        Glide.with(ctx).load(item?.uri).fitCenter().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true tells Glide the failure is handled, so the target's own failure
                // handling is not called.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Applies the restored translation, if there is one, as soon as the drawable is
                // ready.
                mTargetPointF = mPrePointF
                resetTranslate()
                val originalWidth = resource?.intrinsicWidth
                val originalHeight = resource?.intrinsicHeight
                originalWidth?.let { mSourceWidth = originalWidth }
                originalHeight?.let { mSourceHeight = originalHeight }
                fitFirstImage()
                setDashedBox()

                // Returning false lets Glide go on and set the drawable into the image view.
                return false
            }
        }).into(rootView.findViewById<TouchImageView>(ViewIds.iv_icon))
    }


    // 初始化贴纸操作
    private fun initStickerOptions() {
        // Pairs a delete icon with RemoveStickerAction and a scale icon with StickerZoomListener,
        // then hands both to the sticker view as its icons.
        val deleteIcon = ContextCompat.getDrawable(ctx, R.drawable.picture_edit_sticker_delete)
        val deleteSticker = IconSticker(deleteIcon, 0)
        deleteSticker.iconEvent = RemoveStickerAction()
        val zoomIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_sticker_widget_scale)
        val zoomSticker = IconSticker(zoomIcon, 3)
        zoomSticker.iconEvent = StickerZoomListener()
        rootView.findViewById<StickerView>(ViewIds.sticker_view).setIcons(listOf(deleteSticker, zoomSticker))
        rootView.findViewById<StickerView>(ViewIds.sticker_view).setBackgroundColor(Color.TRANSPARENT)
        // The fit methods later pass the picture size to setConstrain on this constrained view.
        rootView.findViewById<StickerView>(ViewIds.sticker_view).locked = false
        rootView.findViewById<StickerView>(ViewIds.sticker_view).isConstrained = true
        rootView.findViewById<StickerView>(ViewIds.sticker_view).onStickerOperationListener = PictureEditStickerListener(
            this
        )
    }

    /**
     * 判断宽高比是否已经被修改
     */
    private fun isRationChanged(): Boolean {
        //变过比例 或者 宽+高改变过  需要裁切
        return mRation != -1f && (mRation != -2f || mSourceWidth != mFirstImageWidth || mSourceHeight != mFirstImageHeight)
    }

    // 第一次加载进去的图片  根据当前比例适当调整大小
    private fun fitFirstImage() {
        // Chooses the layout by mRation: -1 fits the source aspect into the root view, -2 restores
        // the first loaded size, and any other value takes the root width with a height derived
        // from the ratio.
        if (mRation == -1f) {
            //ration 未被更新过  保持最佳状态  正比
            fitImageView(rootView.findViewById<TouchImageView>(ViewIds.iv_icon))
        } else if (mRation == -2f) {
            //原比例  还原第一次加载的宽高
            setImageSize()
        } else {
            //反正正常比  按比例设置宽高
            changeImage()
        }
        // The dashed box position depends on the new image height, so it is recomputed after every
        // fit.
        setDashedBox()
    }

    /**
     * Restores the first loaded size, swapping the sides while the view is turned 90 or 270
     * degrees, e.g. 800x600 becomes 600x800; the sticker bounds keep the unswapped size.
     */
    private fun setImageSize() {
        // Does nothing until setFirstImageSize has supplied a non-zero size.
        if (mFirstImageWidth != 0 && mFirstImageHeight != 0) {
            val iv = rootView.findViewById<TouchImageView>(ViewIds.iv_icon)
            val lp = iv.layoutParams
            if (iv.rotation % 180 == 0f) {
                lp.width = mFirstImageWidth
                lp.height = mFirstImageHeight
            } else {
                lp.width = mFirstImageHeight
                lp.height = mFirstImageWidth
            }
            iv.layoutParams = lp
            // 移动sticker_view大小
            rootView.findViewById<StickerView>(ViewIds.sticker_view).setConstrain(mFirstImageWidth, mFirstImageHeight)
        }
    }


    /**
     *  根据bitmap最适合显示的宽高设置imageView
     */
    private fun fitImageView(view: View) {
        if (mSourceWidth == 0 || mSourceHeight == 0)
            return
        // Fits the source aspect inside the root view: with root 1080x1920 and source 4000x3000,
        // 4000*1920 > 3000*1080, so the height becomes 3000*1080/4000 = 810 and the view is
        // 1080x810.
        var maxWidth = rootView.width
        var maxHeight = rootView.height
        val height: Int
        val width: Int
        // When turned, the source is fitted with its sides swapped and the layout gets the swapped
        // result: with the same numbers, 3000*1920 > 4000*1080 gives a height of 4000*1080/3000 =
        // 1440, sticker bounds of 1080x1440, and a layout of 1440x1080 that shows 1080 wide once
        // rotated.
        if (view.rotation % 180 != 0f) {
            // 旋转后图片宽高互换
            if (mSourceHeight * maxHeight > mSourceWidth * maxWidth) {
                maxHeight = mSourceWidth * maxWidth / mSourceHeight
            } else {
                maxWidth = mSourceHeight * maxHeight / mSourceWidth
            }
            rootView.findViewById<StickerView>(ViewIds.sticker_view).setConstrain(maxWidth, maxHeight)
            width = maxHeight
            height = maxWidth
        } else {
            if (mSourceWidth * maxHeight > mSourceHeight * maxWidth) {
                maxHeight = mSourceHeight * maxWidth / mSourceWidth
            } else {
                maxWidth = mSourceWidth * maxHeight / mSourceHeight
            }
            rootView.findViewById<StickerView>(ViewIds.sticker_view).setConstrain(maxWidth, maxHeight)
            width = maxWidth
            height = maxHeight
        }
        val lp = view.layoutParams
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    /**
     *   根据ration设置imageView的大小
     *   调整为 ration
     */
    private fun changeImage() {
        // Width is the root width and the height follows the ratio, e.g. 1080 with ratio 0.75
        // gives 1440; for a turned view the layout sides are swapped while the sticker bounds stay
        // width by height.
        val width = rootView.width
        val height = (width / mRation).toInt()
        // 重新布局iv的高
        val iv = rootView.findViewById<TouchImageView>(ViewIds.iv_icon)
        val lp = iv.layoutParams
        if (iv.rotation % 180 == 0f) {
            lp.width = width
            lp.height = height
        } else {
            lp.width = height
            lp.height = width
        }
        iv.layoutParams = lp
        // 移动sticker_view大小
        rootView.findViewById<StickerView>(ViewIds.sticker_view).setConstrain(width, height)
    }


    /**
     *  设置虚线框的显示和位置
     */
    private fun setDashedBox() {
        // Only the first picture, position 0, shows the box, and only while the host
        // PictureEditorActivity reports titles as enabled; any other host hides it.
        if (position == 0 && (requireActivity() as? PictureEditorActivity)?.isTitleEnable() == true) {
            requireView().findViewById<View>(ViewIds.dashedBox).visibility = View.VISIBLE
            val dashedBox = requireView().findViewById<View>(ViewIds.dashedBox)
            val layoutParams1 = dashedBox.layoutParams
            // The bias is 0, pinning the box to the top, for unrotated pictures taller than 9:16,
            // e.g. 1080x2000 gives 2000*9 = 18000 > 1080*16 = 17280; otherwise it is 0.5, centring
            // the box.
            if (layoutParams1 is ConstraintLayout.LayoutParams) {
                val lp = requireView().findViewById<TouchImageView>(ViewIds.iv_icon).layoutParams
                val iv = requireView().findViewById<TouchImageView>(ViewIds.iv_icon)
                //竖版图片 保证dashed_box占头 横版图片兼容raw
                layoutParams1.verticalBias =
                    if (iv.rotation % 180 == 0f && lp.height * 9 > lp.width * 16) 0f else 0.5f
                rootView.findViewById<View>(ViewIds.dashedBox).layoutParams = layoutParams1
                showDashPop()
            }

        } else {
            rootView.findViewById<View>(ViewIds.dashedBox).visibility = View.GONE
        }
    }

    //展示第一次一页提醒
    private fun showDashPop() {
        // The flag defaults to true and is written as false right after posting, so the tip shows
        // at most once per stored preference.
        val isShowTip =
            SpUtils.getBoolean("SP_FIRST_PICTURE_EDIT", "SP_FIRST_PICTURE_EDIT", true)
        if (isShowTip) {
            val dashedBox = requireView().findViewById<View>(ViewIds.dashedBox)

            // Queued on the box's message queue rather than run at once, after the layout changes
            // above.
            dashedBox.post(ShowCropRectRunnable(this))
            SpUtils.saveBoolean("SP_FIRST_PICTURE_EDIT", "SP_FIRST_PICTURE_EDIT", false)
        }

    }


    /**
     * 获取编辑之后的数据
     */
    fun getEditData(): PictureEditBO {
        // Ratio and rotation come from the current values, but zoom and point come from the last
        // save, so an unconfirmed zoom or pan is not written out.
        return PictureEditBO(
            stickerList = PictureEditBO.toStr(getStickers()),
            colorFilterPosition = mColorFilterPosition,
            ration = mRation,
            rotate = mRotate,
            zoom = mPreZoom,
            point = mPrePointF
        )
    }

    /**
     *  设置是否可裁剪
     */
    fun setCropable(cropable: Boolean) {
        // Enabling crop also clears any size-changed callback, such as the SizeChangeListener set
        // by reset.
        rootView.findViewById<TouchImageView>(ViewIds.iv_icon).setEnableCrop(cropable)
        if (cropable) {
            rootView.findViewById<TouchImageView>(ViewIds.iv_icon).setOnSizeChanged(null)
        }
    }

    /**
     *  获取原图
     */
    private fun getSourceBitmap() =
        BaseApplication.app.let {
            // Loads the picture from the item's path; saveBitmap uses it when the displayed
            // drawable yields no bitmap.
            ImageLoader.with(it).ignoreBy(300).getBitmap(
                item?.getPath(requireActivity())
            )
        }

    /***
     * 保存贴纸 裁剪 滤镜
     */
    suspend fun saveBitmap(): Uri? {
        // The bitmap is read from the view on the caller's thread; the rest of the work runs on
        // Dispatchers.IO.
        var bitmap = (rootView.findViewById<ImageView>(ViewIds.iv_icon).drawable as? BitmapDrawable)?.bitmap
        return withContext(Dispatchers.IO) {
            saveBitmap(bitmap)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Refits for the new ratio and drops any zoom, so the view starts unzoomed in the new frame.
     */
    fun setRation(ration: Float) {
        this.mRation = ration
        fitFirstImage()
        val iv = rootView.findViewById<TouchImageView>(ViewIds.iv_icon)
        if (iv.getCurrentZoom() != 1f) {
            rootView.findViewById<TouchImageView>(ViewIds.iv_icon).resetZoom()
        }
    }

    private fun setRotate(rotate: Float) {
        val mBitmap = rootView.findViewById<ImageView>(ViewIds.iv_icon)
        mBitmap?.apply {
            this.rotation = rotate
            // Refits only when the turn changes orientation: 0 to 90 gives 90 % 180 != 0 and
            // refits, while 90 to 270 gives 0 and keeps the layout. The view rotation is set first
            // so the fit sees the new angle, and mRotate is updated last because this test needs
            // the old value.
            if (abs(rotate - this@PictureEditFragment.mRotate) % 180 != 0f) {
                //change 90 || 270
                fitFirstImage()
            }
        }
        this.mRotate = rotate
    }


    /**
     * Each call adds 90 degrees and resets the zoom.
     */
    fun rotateImage() {
        setRotate(mRotate + 90)
        rootView.findViewById<TouchImageView>(ViewIds.iv_icon).resetZoom()
    }


    /**
     * Null removes the filter; the position is kept for getEditData.
     */
    fun addFilter(colorFilter: ColorMatrixColorFilter?, position: Int) {
        val iv = rootView.findViewById<ImageView>(ViewIds.iv_icon)
        iv?.colorFilter = colorFilter
        mColorFilterPosition = position
    }

    fun addSticker(spec: StickerSpec) {
        val stickers = getStickers()
        // The limit of 5 is counted per stickerBelong group, e.g. with 5 stickers already in the
        // same group the add is refused with a toast.
        val count = stickers.filter { it.stickerBelong == spec.stickerBelong }.size
        if (count >= 5) {
            showToast("最多只能添加5个呦~", false)
            return
        }
        // A title uses only the first entry of stickerOptions, while a compound caption takes the
        // whole list; mark stickers are built from markOptions and get no stickerBelong here, and
        // other types add nothing.
        when (spec.type) {
            StickerType.TITLE -> {
                val sticker = TitleSticker()
                sticker.stickerPosition = spec.stickerPosition
                sticker.borderText.setStickerOptions(spec.stickerOptions[0])
                sticker.borderText.paddingOptions = spec.paddingOption
                sticker.setTextDrawableOptions(spec.textDrawableOptions)
                sticker.stickerBelong = spec.stickerBelong
                rootView.findViewById<StickerView>(ViewIds.sticker_view).addSticker(sticker)

            }
            StickerType.BITMAP_STICKER -> {

                val sticker = BitmapSticker(ResUtils.getDraw(spec.resId))
                sticker.stickerPosition = spec.stickerPosition
                sticker.stickerBelong = spec.stickerBelong
                rootView.findViewById<StickerView>(ViewIds.sticker_view).addSticker(sticker)

            }
            StickerType.COMPOUNDCAPTION -> {

                val sticker = CompoundCaptionSticker()
                sticker.stickerPosition = spec.stickerPosition
                sticker.multiBorderText.setStickerOptions(spec.stickerOptions)
                sticker.setTextDrawableOptions(spec.textDrawableOptions)
                sticker.multiBorderText.paddingOptions = spec.paddingOption
                sticker.stickerBelong = spec.stickerBelong
                rootView.findViewById<StickerView>(ViewIds.sticker_view).addSticker(sticker)
            }
            StickerType.STICKER_MARK -> {

                val sticker = MarkSticker()
                sticker.stickerPosition = spec.stickerPosition
                sticker.markerText.setData(spec.markOptions)
                rootView.findViewById<StickerView>(ViewIds.sticker_view).addSticker(sticker)

            }
            else -> {

            }
        }
    }

    override fun onConfirmClick(caption: String, color: NvsColor) {
        // NvsColor is converted to a hex string and parsed into an Android colour int.
        val colorInt = Color.parseColor(ColorUtils.nvsColorToHexString(color))
        val currentSticker = rootView.findViewById<StickerView>(ViewIds.sticker_view).currentSticker
        // A title sticker takes the text and colour directly, while a compound caption updates
        // only the option at currentPosition; other sticker types are left unchanged.
        if (currentSticker is TitleSticker) {
            currentSticker.borderText.text = caption
            currentSticker.borderText.textColor = colorInt
            rootView.findViewById<StickerView>(ViewIds.sticker_view).invalidate()
        } else if (currentSticker is CompoundCaptionSticker) {
            (currentSticker.multiBorderText.multiTextOptions[currentPosition] as StickerSpec.StickerOptions).text = caption
            (currentSticker.multiBorderText.multiTextOptions[currentPosition] as StickerSpec.StickerOptions).textColor = colorInt
            rootView.findViewById<StickerView>(ViewIds.sticker_view).invalidate()
        }

    }

    fun confirmCrop() {
        // Only marks the crop as confirmed; the state is copied when onCropDismiss runs.
        mIsCrop = true
    }

    fun getStickers(): List<StickerItem> {
        return rootView.findViewById<StickerView>(ViewIds.sticker_view).getStickers()
    }


    /**
     * Confirmed changes become the new baseline, otherwise the view is rolled back; the flag is
     * cleared either way, so the next crop session starts unconfirmed.
     */
    fun onCropDismiss() {
        if (mIsCrop) {
            save()
        } else {
            reset()
        }
        mIsCrop = false
    }

    private fun save() {
        mPreRation = mRation
        mPreRotate = mRotate
        // Zoom and translation are read from the view, because touch changes them there.
        mPreZoom = rootView.findViewById<TouchImageView>(ViewIds.iv_icon).getCurrentZoom()
        mPrePointF = rootView.findViewById<TouchImageView>(ViewIds.iv_icon).translatePoint
    }

    fun reset() {
        // Relayout happens only when rotation or ratio differ from the baseline, since
        // fitFirstImage resizes the view.
        if (mRotate != mPreRotate || mRation != mPreRation) {
            mRotate = mPreRotate
            rootView.findViewById<TouchImageView>(ViewIds.iv_icon).rotation = mRotate
            mRation = mPreRation
            fitFirstImage()
        }

        if (rootView.findViewById<TouchImageView>(ViewIds.iv_icon).currentZoom != mPreZoom) {
            rootView.findViewById<TouchImageView>(ViewIds.iv_icon).setZoom(mPreZoom)
        }

        // With a saved point, the translation is applied now, and a SizeChangeListener holding
        // this fragment is set on the view.
        mPrePointF?.let { pre ->
            mTargetPointF = pre
            resetTranslate()
            rootView.findViewById<TouchImageView>(ViewIds.iv_icon).setOnSizeChanged(SizeChangeListener(this))
        }

    }

    /**
     * Moves the image until its translation matches mTargetPointF, e.g. target (100, 50) and
     * current (40, 20) post-translate the touch matrix by (60, 30). A call that finds the target
     * already reached clears it, so later calls do nothing.
     */
    fun resetTranslate() {
        if (mTargetPointF == null) return
        val iv = rootView.findViewById<TouchImageView>(ViewIds.iv_icon)
        val mTrans = iv.translatePoint
        if (mTargetPointF!!.x == mTrans.x && mTargetPointF!!.y == mTrans.y) {
            // 移动到预设值 取消监听   防止放大了再执行
            mTargetPointF = null
        } else {
            val mMatrix = iv.touchMatrix
            mMatrix.postTranslate(mTargetPointF!!.x - mTrans.x, mTargetPointF!!.y - mTrans.y)
            iv.imageMatrix = mMatrix
        }
    }

    /**
     * Returns the view's current filter, or null when there is none or the view is absent.
     */
    fun getFilterColorMatrix(): ColorFilter? {
        val iv = rootView?.findViewById<ImageView>(ViewIds.iv_icon)
        return iv?.colorFilter
    }

    /**
     * Builds the final image in three stages, each working on the previous result: crop and
     * rotate, then colour filter, then stickers.
     */
    suspend fun saveBitmap(bitmap: Bitmap?): Uri? {
        // 是否裁剪过
        var isCropped = false
        // 是否需要裁剪比例
        val isRepeal = isRationChanged()
        // Rotation counts only modulo 360, e.g. 360 or 720 need no turn.
        val isRotate = mRotate % 360 != 0f
        // 裁剪的Bitmap
        var cropRect = bitmap
        // 判断是否需要裁剪 : 缩放过/比例改变/旋转角度
        val zoomChanged = rootView.findViewById<TouchImageView>(ViewIds.iv_icon).currentZoom != 1f
        // Cropping runs when the view is zoomed, when the ratio counts as changed, or when the
        // image is turned; otherwise the bitmap passes through unchanged.
        if (zoomChanged || isRepeal || isRotate) {
            //获取原始bitmap
            if (cropRect == null) {
                cropRect = getSourceBitmap()
            }
            val iv = rootView.findViewById<TouchImageView>(ViewIds.iv_icon)
            val rect = iv.zoomedRect
            val mBitmap: Bitmap = cropRect!!
            // 获取裁剪的区域
            val x: Int = (rect.left * mBitmap.width).toInt()
            val y: Int = (rect.top * mBitmap.height).toInt()
            val w: Int = ((rect.right - rect.left) * mBitmap.width).toInt()
            val h: Int = ((rect.bottom - rect.top) * mBitmap.height).toInt()
            val m = Matrix()
            m.postRotate(mRotate)
            cropRect = Bitmap.createBitmap(mBitmap, x, y, w, h, m, true)
            isCropped = true
        }


        /**
         *  滤镜  对bitmap 重绘
         */
        val iv = rootView.findViewById<ImageView>(ViewIds.iv_icon)
        val colorMatrixColorFilter = iv.colorFilter
        if (colorMatrixColorFilter != null) {
            // Draws the bitmap through a Paint carrying the view's filter into a new bitmap of the
            // same size and config, so the filter ends up in the pixels.
            val bitmap = cropRect ?: getSourceBitmap()
            val paint = Paint()
            paint.colorFilter = colorMatrixColorFilter

            val bitmapCopy =
                Bitmap.createBitmap(bitmap!!.width, bitmap.height, bitmap.config)
            val m = Matrix()
            val canvas = Canvas(bitmapCopy)
            canvas.drawBitmap(bitmap, m, paint)
            cropRect = bitmapCopy
            isCropped = true
        }


        /**
         *  添加贴纸  把修改过的bitmap 添加上贴纸
         */
        val stickerView = rootView.findViewById<StickerView>(ViewIds.sticker_view)

        //保存裁剪的照片, 有一些照片压根就没有裁剪过, 所以要根据需求来
        val uri =  if (stickerView.stickers.size > 0) {
            // With stickers present, the sticker view draws them onto the bitmap and writes a
            // random JPEG, and its return value becomes the result; the source is loaded first if
            // no earlier stage produced a bitmap.
            if (cropRect == null) {
                cropRect = getSourceBitmap()
            }
            val cropFile = FileUtil.createRandomJpegFile("sticker_cover", ctx)
            rootView.findViewById<StickerView>(ViewIds.sticker_view).saveBitmap(cropFile, cropRect)
        }else
            null


        // Without stickers, a cropped or filtered bitmap is written to its own JPEG, and its Uri
        // is also stored as the item's editUri; with no change at all, the result is null.
        if (isCropped && uri == null) {
            val cropFile = FileUtil.createRandomJpegFile("crop_cover", ctx)
            FileUtil.saveBitmap2File(cropRect, cropFile.absolutePath, false)
            val realUri = Uri.fromFile(cropFile)
            item?.editUri = realUri
            return realUri
        }
        return uri
    }

    /** The Java helpers of this page look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Baseline for the -2 ratio and for isRationChanged; it must be set before those are used.
     */
    fun setFirstImageSize(width: Int, height: Int) {
        mFirstImageWidth = width
        mFirstImageHeight = height
    }


}
