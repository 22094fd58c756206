/*
 * Hosts a paged editor for a list of selected images, with one PictureEditFragment per image in a
 * ViewPager and a bottom list of sticker entries followed by three fixed tool entries. parseIntent
 * builds the image list and fragments from the saved state or the launch intent, then posts the
 * list to the view model. currentFragment follows the visible page and receives edits from the
 * bottom list, the filter and crop dialogs, and the mark list result. updateToolbar keeps the page
 * counter, the delete button and the selected flags of the filter and crop entries in step with
 * that fragment. Finishing runs a main-thread coroutine that is cancelled in onDestroy, and
 * leaving or deleting goes through confirmation popups.
 */
package com.ixveno.light.post.imageeditor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.R
import com.ixveno.light.databinding.PictureEditActivityBinding
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.post.bean.ImageItem
import com.ixveno.light.post.bean.PictureMarkBO
import com.ixveno.light.post.bean.StickerBelong
import com.ixveno.light.post.bean.StickerSpec
import com.ixveno.light.post.bean.StickerType
import com.ixveno.light.post.imageeditor.popupwindow.CropPicDialog
import com.ixveno.light.post.imageeditor.popupwindow.FilterDialog
import com.ixveno.light.post.imageeditor.popupwindow.StickerDialog
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.picture_edit_activity.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  @desc : 图片编辑页
 */
class PictureEditorActivity : BaseActivity(),
    OnItemClickListener,
    CropPicDialog.OnCropClickListener,
    FilterDialog.OnFilterSelectedListener,
    EditActionListener {


    /**
     * 图片编辑的 ViewModel
     */
    private lateinit var pictureEditorModel: PictureEditorViewModel


    /**
     * 适配器
     */
    val adapter by lazy(StickerAdapterProvider.INSTANCE)

    /**
     * 当前展示的原图列表
     */
    @JvmField
    var originItems = arrayListOf<Item>()

    /**
     * 代表了第n张照片的编辑fragment
     */
    @JvmField
    val fragments = ArrayList<PictureEditFragment>()

    /**
     * 统计信息详情页面
     */
    var pageName: String? = null

    /**
     * 之前选择数量有几张
     */
    var mPreCount = 0

    /**
     * 当前的fragment
     */
    @JvmField
    var currentFragment: PictureEditFragment? = null

    /**
     * 当前viewpager指示的编辑current位置
     */
    private var currentPosition = 0

    /**
     * 生成编辑结果的协程
     */
    private var nextJob: Job? = null

    /**
     * popupWindow
     */
    private val finishPopupWindow by lazy {
        // The confirm button only closes the popup and editing continues; the cancel button
        // finishes the activity. The popup is built on the first call to finishDialog.
        ConfirmPopupWindow(this).apply {
            setTitle("放弃编辑吗？")
            setConfirmBtnVisibility(true)
            setCancelBtnText("确定放弃")
            setConfirmBtnText("继续编辑")
            setOnConfirmListener { dismiss() }
            setOnCancelListener {
                finish()
                dismiss()
            }
        }
    }

    /**
     * Laid out like the leave popup, but here the cancel button runs deletePicture for the current
     * page and the confirm button only closes the popup.
     */
    private val deletePopupWindow by lazy {
        ConfirmPopupWindow(this).apply {
            setTitle("确定删除该图片？")
            setConfirmBtnVisibility(true)
            setCancelBtnText("删除")
            setConfirmBtnText("取消")
            setOnConfirmListener { dismiss() }
            setOnCancelListener {
                deletePicture()
                dismiss()
            }
        }
    }


    /**
     * bottomSheet的三种弹窗
     */
    private val stickerDialog by lazy {
        // Each dialog gets the activity twice, as context and as listener; cropPicDialog also gets
        // its show and dismiss listeners in initCropOptions.
        StickerDialog(this, this)
    }

    private val filterDialog by lazy {
        FilterDialog(this, this)
    }

    private val cropPicDialog by lazy {
        CropPicDialog(this, this)
    }

    companion object {

        const val PIC_STICKER_KEY = "PIC_STICKER_KEY"
        /**
         * Passed to PictureMarkListActivity in triggerClick and matched in onActivityResult.
         */
        const val PIC_STICKER_MARK_REQUEST_CODE = 1

        @JvmStatic
        fun launch(context: Context, items: ArrayList<Item>, preCount: Int, pos: Int) {
            // These extra keys are the ones parseIntent reads and onSaveInstanceState writes;
            // "position" is read only from the intent, in onCreate.
            context.startActivity(Intent(context, PictureEditorActivity::class.java).apply {
                putParcelableArrayListExtra("extra_result_selected_items", items)
                putExtra("preCount", preCount)
                putExtra("position", pos)
            })
        }
    }


    // SAVE STATE
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the item list and preCount are stored, and parseIntent rebuilds fresh fragments
        // from them on recreation.
        outState.putParcelableArrayList("extra_result_selected_items", originItems)
        outState.putInt("preCount", mPreCount)
    }


    // LAYOUT

    private val galleryAdapter by lazy(PagerAdapterProvider(this))


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<PictureEditActivityBinding>(this, R.layout.picture_edit_activity).apply {

            // The model has to exist before parseIntent runs, because parseIntent posts the item
            // list to it.
            pictureEditorModel = ViewModelProvider(
                this@PictureEditorActivity,
                PictureEditorViewModelFactory(this@PictureEditorActivity)
            ).get(PictureEditorViewModel::class.java)

            // 绑定viewmodel到xml 直接在xml中进行数据绑定
            pictureEditorViewModel = pictureEditorModel
        }


        // A saved bundle takes precedence; otherwise the intent must carry extras, and the !!
        // throws if it does not.
        if (savedInstanceState != null) {
            parseIntent(savedInstanceState)
        } else {
            parseIntent(intent.extras!!)
        }

        // Needs parseIntent to have produced at least one fragment; setting it here covers start
        // position 0, where no page-selected event is expected.
        currentFragment = fragments[0]
        initCropOptions()

        rv_bottom.adapter = adapter.apply {
            setOnItemClickListener(ItemClickListener(this@PictureEditorActivity))
        }

        vp_gallery.apply {
            // A limit equal to the page count keeps every fragment alive, so edits on pages out of
            // view are not lost; with 3 images the limit is 3.
            offscreenPageLimit = fragments.size
            adapter = galleryAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // This is the only place currentPosition changes, and deletePicture removes items
                // at that index.
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    currentFragment = fragments[currentPosition]
                    updateToolbar()
                    setTileEnable()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

            // Set after the listener is attached, so a non-zero start page fires onPageSelected
            // and updates currentFragment and the toolbar.
            currentItem = intent.getIntExtra("position", 0)
        }

        pictureEditorModel.stickerList.observe(this, Observer { sticker ->
            if (sticker != null) {
                // The order matters: updateToolbar and onFilterSelected treat index size-2 as the
                // filter entry and size-1 as the crop entry. With 4 stickers, indexes 0–3 are
                // stickers, 4 is direction, 5 is filter and 6 is crop.
                adapter.setNewData(sticker.toMutableList().apply {
                    add(TextSpec("方向", R.drawable.left_top))
                    add(TextSpec("滤镜", R.drawable.filter))
                    add(TextSpec("裁剪", R.drawable.faili))
                })
            } else {
                // A null list also drops the three fixed entries, and the >= 0 checks in
                // updateToolbar then skip the flag updates.
                adapter.setNewData(null)
            }
        })

        updateToolbar()
        setTileEnable()
    }

    /**
     * 更新标题栏，如果之前有单张或者多张图
     */
    private fun setTileEnable() {
        // Enabled only on the first page and only when no pictures were chosen earlier; with
        // mPreCount 2 it stays disabled on every page.
        iv_title.isEnabled =
            (vp_gallery.currentItem == 0) && (mPreCount == 0)
    }


    //BottomSheet

    /**
     * 绑定shape的的监听，决定要不要展示遮罩
     */
    private fun initCropOptions() {

        // Both listeners receive the activity, so showing and closing the crop dialog can change
        // this screen.
        cropPicDialog.setOnShowListener(DialogShowListener(this))

        cropPicDialog.setOnDismissListener(DialogDismissListener(this))
    }


    /**
     * 更新toolbar
     *
     * 主要是更新按钮的图标
     */
    private fun updateToolbar() {

        if (fragments.size == 1) {
            tv_title.visibility = View.VISIBLE
            iv_delete.visibility = View.GONE
        } else {
            tv_title.visibility = View.VISIBLE
            iv_delete.visibility = View.VISIBLE
        }

        // The counter is 1-based, so the second of three pages shows "2/3".
        tv_title.text = "${vp_gallery.currentItem + 1}/${fragments.size}"

        // 如果有滤镜
        (adapter.data.size - 2).let {
            if (it >= 0) {
                adapter.data[it].apply {
                    // The filter entry counts as selected whenever the current fragment holds a
                    // color matrix.
                    seleted = currentFragment?.getFilterColorMatrix() != null
                }
                adapter.notifyItemChanged(it)
            }

        }

        currentFragment?.mRation.let { ration ->
            (adapter.data.size - 1).let {
                if (it >= 0) {
                    adapter.data[it].apply {
                        // A ratio of -1f means no crop ratio is set, and the crop entry is then
                        // shown as not selected.
                        seleted = ration != -1f
                    }
                    adapter.notifyItemChanged(it)
                }

            }
        }


    }

    // region init
    /**
     * 初始化数据
     */
    private fun parseIntent(data: Bundle) {

        // Clearing both lists first means a second call rebuilds from scratch and does not append.
        fragments.clear()
        originItems.clear()
        data.getParcelableArrayList<Item>("extra_result_selected_items")?.run {
            originItems.addAll(this)
        }

        // This fallback reads a serialized ImageItem list and wraps each path in a file Uri with
        // the file's length as its size; pageName is read only on this path.
        if (originItems.isEmpty()) {
            (data.getSerializable("SELECTED_IMAGES_LIST") as ArrayList<ImageItem>?)?.forEachIndexed { _, imageItem ->
                val imageFile = File(imageItem.imagePath)

                originItems.add(Item(Uri.fromFile(File(imageItem.imagePath))).apply {
                    size = imageFile.length()
                })
            }
            pageName = data.getString("STATISTICS_PAGE_NAME")
        }

        // indexOf returns the first equal entry, so two equal items would get the same position
        // argument.
        originItems.forEach {
            fragments.add(
                PictureEditFragment.newInstance(
                    it,
                    originItems.indexOf(it)
                )
            )
        }
        // postValue delivers the list to observers later on the main thread, not during this call.
        pictureEditorModel.editItems.postValue(originItems)
        // A missing "preCount" reads as 0, which leaves the title enabled on the first page.
        mPreCount = data.getInt("preCount", 0)
    }
    // endregion

    // region ViewClick

    /**
     * 点击完成按钮
     */
    override fun next() {

        (btn_next as View).isEnabled = false

        // The button is disabled before the job starts, so repeated taps do not start a second
        // job. The job is kept so onDestroy can cancel it.
        showLoading()

        // 在主线程启动协程生成编辑结果
        nextJob = GlobalScope.launch(Dispatchers.Main) {
            nextLaunchContinuation(this@PictureEditorActivity)
        }
    }

    override fun onDestroy() {
        // GlobalScope is not tied to this activity, so the job is cancelled here or it would keep
        // running after destruction.
        nextJob?.cancel()
        super.onDestroy()
    }


    /**
     * 点击返回栏左边按钮
     */
    override fun finishDialog() {
        // Both popups are shown centered over rootView, with no offset.
        finishPopupWindow.showAtLocation(
            rootView,
            Gravity.CENTER,
            0,
            0
        )
    }

    /**
     * 展示删除pop
     */
    override fun delete() {

        deletePopupWindow.showAtLocation(
            rootView,
            Gravity.CENTER,
            0,
            0
        )
    }


    /**
     * 添加贴纸
     */
    override fun addSticker() =
        stickerDialog.show()
    // endregion

    // region Callback
    /**
     * 裁剪的回调
     */
    override fun onCropCancel() {

    }

    override fun onCropClick(isFirst: Boolean, isLast: Boolean, ration: Float) {
        // isLast only rotates the image and leaves the crop entry's flag unchanged. Otherwise the
        // ratio is applied and the last entry is marked selected unless isFirst is true.
        if (isLast) {
            currentFragment?.rotateImage()
        } else {
            if (isFirst) {
                currentFragment?.setRation(ration)
            } else {
                currentFragment?.setRation(ration)
            }
            adapter.data[adapter.itemCount - 1].apply {
                seleted = !isFirst
            }

            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    /**
     * 裁剪页确定按钮点击
     */
    override fun onCropConfirm() {
        // Only the visible page's fragment applies the crop; other pages keep their own state.
        currentFragment?.confirmCrop()
    }

    /**
     * 滤镜页的确定按钮点击
     */
    override fun onFilterSelected(colorFilter: ColorMatrixColorFilter?, position: Int) {

        // A null filter means none is chosen, so the entry at size-2 is cleared; a non-null filter
        // marks it selected.
        currentFragment?.addFilter(colorFilter, position)

        colorFilter?.apply {
            adapter.data[adapter.data.size - 2].apply {
                seleted = true
            }
            adapter.notifyItemChanged(adapter.data.size - 2)
        } ?: kotlin.run {
            adapter.data[adapter.data.size - 2].apply {
                seleted = false
            }
            adapter.notifyItemChanged(adapter.data.size - 2)
        }

    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tapped entry is cast to StickerSpec and handed to the fragment of the visible page.
        val item = adapter?.data?.get(position) as StickerSpec
        //传params
        currentFragment?.addSticker(item)
    }


    /**
     * 根据序号打开水印列表、滤镜或裁剪弹窗
     */
    fun triggerClick(index: Int) {

        // Index 0 opens the mark list only while the current fragment has fewer than 5 stickers
        // belonging to Mark; with a null fragment the count is 0. With 4 marks the list opens, and
        // with 5 a toast is shown.
        when (index) {
            0 -> {
                // 水印贴纸，最多5个
                if ((currentFragment?.getStickers()?.filter { it.stickerBelong == StickerBelong.Mark }?.size
                        ?: 0) < 5
                ) {
                    PictureMarkListActivity.launchForResult(this, PIC_STICKER_MARK_REQUEST_CODE)
                } else {
                    showToast("最多只能添加5个呦~", false)
                }
            }
            1 -> {
                filterDialog.show(currentFragment?.getFilterColorMatrix())
            }
            2 -> {
                // The crop dialog opens only when there is a current fragment to supply a ratio.
                currentFragment?.mRation?.run {
                    cropPicDialog.showRation(this)
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A mark result becomes a STICKER_MARK spec filled from the PictureMarkBO fields; a
        // missing data intent or "mark" extra adds nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PIC_STICKER_MARK_REQUEST_CODE) {
                data?.let {
                    val mark = it.getSerializableExtra("mark") as PictureMarkBO?
                    mark?.let {
                        StickerSpec(StickerType.STICKER_MARK, 0).apply {
                            markOptions.markDefault = mark.markDefaultText
                            markOptions.drawableId = mark.imgResId
                            markOptions.markText = mark.markName
                            stickerBelong = StickerBelong.Mark
                        }
                    }?.apply {
                        currentFragment?.addSticker(this)
                    }
                }
            }
        }
    }
    // endregion

    // region Fragment Operation
    /**
     * 删除当前位置的fragment
     */
    fun deletePicture() {

        // Both lists lose the same index, so item n and fragment n stay paired.
        originItems.removeAt(currentPosition)
        fragments.removeAt(currentPosition)

        // 对现有的集合进行重排，重新设置arg的index
        fragments.forEachIndexed { index, it ->
            it.arguments = Bundle().apply {
                // The arguments are rewritten so each fragment's stored position matches its new
                // index; after deleting page 1 of 3, the old page 2 becomes index 1.
                putParcelable("PICTURE_EDIT_MEDIA_KEY", originItems[index])
                putInt("PICTURE_EDIT_POSITION_KEY", index)
            }
        }

        galleryAdapter.notifyDataSetChanged()
        // This reads the pager's position after the change notice. updateToolbar hides the delete
        // button when only one picture is left.
        currentFragment = fragments[vp_gallery.currentItem]
        updateToolbar()
    }
    // endregion


    // region Helper
    fun setFirstImageSize(width: Int, height: Int) {
        // The size is applied in a posted runnable, so it runs after the pager's pending work on
        // the main thread.
        vp_gallery.post(ImageSizeFitter(this, Ref.IntRef().apply { element = width }, Ref.IntRef().apply { element = height }))
    }

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    fun getDraw(@DrawableRes id: Int): Drawable? {
        // The drawable is loaded through the application context, not through this activity.
        return ContextCompat.getDrawable(BaseApplication.app, id)
    }

    /**
     * Unlike setTileEnable, this checks only preCount and ignores the current page.
     */
    fun isTitleEnable() = (mPreCount == 0)

    override fun getTag(): String {
        return "图片编辑"
    }
    // endregion

}
