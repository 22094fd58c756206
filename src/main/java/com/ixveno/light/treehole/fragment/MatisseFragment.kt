/*
 * Hosts a bottom-sheet media picker that swaps child screens inside one container: an album
 * catalog, a gallery for one item, then a crop screen for images or an edit screen for videos.
 * AlbumLoader delivers an album cursor, which is kept in cursor and reused by album clicks and the
 * title button. switchFragment is the single path between screens: it hides the current child,
 * picks the next one, schedules toolbar changes, and then adds or shows it, with currentFragment
 * holding the visible child. Results from the record activity reach the host-supplied
 * intercomWallListener. The global MediaSelectionManager state is set to single selection in
 * onStart and reset in onDestroyView.
 */
package com.ixveno.light.treehole.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.treehole.intercom.IntercomRecordActivity
import com.ixveno.light.treehole.widget.IntercomWallListener
import com.ixveno.light.vlog.dataInfo.VideoDraftBean
import com.ixveno.light.vlog.mediaalbum.adapter.MediaGalleryCollectionsAdapter
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectedListener
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectionManager
import com.ixveno.light.vlog.mediaalbum.fragments.CatalogFragment
import com.ixveno.light.vlog.mediaalbum.fragments.CropImageFragment
import com.ixveno.light.vlog.mediaalbum.fragments.MediaGalleryFragment
import com.ixveno.light.vlog.mediaalbum.loader.AlbumLoader
import com.ixveno.light.vlog.mediaalbum.loader.LoadCallback
import com.ixveno.light.vlog.popupwindow.WrapContentBottomSheetFragment
import com.ixveno.lightlibrary.base.BaseFragment

/**
 * Acts as loader callback, album-click listener and media-selection listener, so every child
 * screen's events come back into this class.
 */
class MatisseFragment : WrapContentBottomSheetFragment(),
    LoadCallback, MediaGalleryCollectionsAdapter.OnAlbumClickListener,
    MediaSelectedListener {


    //mediaGalleryFragment的code
    @JvmField
    val FRAGMENT_GALLERY_CODE = 1

    //选择相册的code
    @JvmField
    val FRAGMENT_ALBUM_CODE = 2

    //裁剪图片的code
    @JvmField
    val FRAGMENT_IMAGE_CROP_CODE = 3

    //裁剪视频的cod
    @JvmField
    val FRAGMENT_VIDEO_EDIT_CODE = 4

    /**
     * Each child is built on its first access through its provider, so a screen that is never
     * switched to is never created.
     */
    private val catalogFragment by lazy(CatalogFragmentProvider(this))
    private val mediaGalleryFragment by lazy(MediaGalleryFragmentProvider(this))
    val videoEditFragment by lazy(VideoEditFragmentProvider(this))
    val cropFragment by lazy(CropImageFragmentProvider(this))

    // 返回按钮与上墙按钮共用的点击监听
    private val noDoubelClickListener by lazy(ClickListenerProvider(this))


    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    //图库加载
    @JvmField
    var cursor: Cursor? = null
    /**
     * Rebuilt by initLoader on every onResume.
     */
    private var albumLoader: AlbumLoader? = null

    /**
     * Null until the first switchFragment call, and after that always the child chosen last.
     */
    @JvmField
    var currentFragment: Fragment? = null


    /**
     * The cursor must already sit on an album row. While isFirst is true the gallery gets
     * loadFirstAlbum, and otherwise it gets reloadAlbum with the same bucket id.
     */
    fun onMediaAlbumSelected(cursor: Cursor) {
        val bo = AlbumBO.valueOf(cursor)
        switchFragment(FRAGMENT_GALLERY_CODE)
        if (isFirst) {
            //加载第一个相册
            mediaGalleryFragment.loadFirstAlbum(bo.bucketId)
        } else {
            //加载其他相册
            mediaGalleryFragment.reloadAlbum(bo.bucketId)
        }
    }

    /**
     * The cursor is handed to the catalog before the switch, so the catalog has data when it is
     * added or shown.
     */
    fun showAlbumCollectionsPopupWindow(cursor: Cursor) {
        catalogFragment.cursor = cursor
        switchFragment(FRAGMENT_ALBUM_CODE)
    }

    //避免fragment切换到catalogFragment重复加载
    @JvmField
    var isFirst = true

    /**
     * Does nothing when detached from an activity, and the LoaderManager is scoped to this
     * fragment.
     */
    private fun initLoader() {
        activity?.let {
            albumLoader = AlbumLoader(it, this)
            albumLoader?.initLoader(LoaderManager.getInstance(this))
        }
    }

    /**
     * Posting to the main looper keeps the cursor write and the screen switch on the UI thread,
     * whatever thread delivers the result. Each completed load opens the catalog.
     */
    override fun loadFinished(data: Cursor) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            cursor = data
            showAlbumCollectionsPopupWindow(data)
        }
    }

    @JvmField
    var intercomWallListener: IntercomWallListener? = null
    /**
     * Only RESULT_OK with both a path and the isVideo extra triggers an upload. Missing size or
     * duration extras become 0. For example, isVideo=true with path "/a.mp4" calls upload(path, 3,
     * w, h, d) and dismisses, and an image passes 1 instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val path = data?.getStringExtra("path")
        // This is null only when data is null, because the extra itself defaults to false.
        val isVideo = data?.getBooleanExtra("isVideo", false)
        val width = data?.getIntExtra("width", 0) ?: 0
        val height = data?.getIntExtra("height", 0) ?: 0
        val duration = data?.getLongExtra("duration", 0L) ?: 0L
        if (path != null && isVideo != null) {
            intercomWallListener?.upload(
                path, (if (isVideo) 3 else 1),
                width, height, duration
            )
            dismiss()
        }
    }

    /**
     * Returns silently before any album has loaded or when the position is out of range. This
     * moves the shared cursor, so later readers see the clicked row.
     */
    override fun onAlbumClick(position: Int) {
        val cursor = cursor ?: return
        if (!cursor.moveToPosition(position)) return
        val btn = requireView().findViewById<TextView>(ViewIds.tv_gallery_name)

        val bo = AlbumBO.valueOf(cursor)
        btn.text = bo.displayName
        onMediaAlbumSelected(cursor)
    }


    /**
     * If the host does not implement the listener, it stays null and results are dropped through
     * the safe call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IntercomWallListener) {
            intercomWallListener = context
        }
    }

    /**
     * Passing this makes the recording result come back to onActivityResult here.
     */
    override fun onCapture() {
        activity?.let {
            IntercomRecordActivity.launch(it, this)
        }
    }

    /**
     * The style must be set before the dialog is created for it to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE) //无标题
        dialog?.window?.setWindowAnimations(R.style.Bottom_Animation)
        rootView = inflater.inflate(R.layout.fragment_matisse_container, container, false)
        return rootView
    }

    /**
     * Clears the global selection so the next picker starts empty. Setting -1 undoes the limit of
     * 1 set in onStart.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //清空相关数据
        MediaSelectionManager.indexs.clear()
        MediaSelectionManager.selectedPath.clear()
        MediaSelectionManager.max_selected_num = -1
    }

    /**
     * Removes the fragment even when the state has already been saved, without throwing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAllowingStateLoss()
    }

    /**
     * A duration of 0 marks an image. For example, duration 0 opens cropping and 15000 opens video
     * editing. The switch comes first so the lazy child exists before its path is set.
     */
    override fun onMediaSelected(path: String, duration: Long, isSelected: Boolean) {
        if (duration == 0L) {
            //图片
            switchFragment(FRAGMENT_IMAGE_CROP_CODE)
            cropFragment.setImageUri(path)
            return
        }
        switchFragment(FRAGMENT_VIDEO_EDIT_CODE)
        videoEditFragment.isDialog(true)
        videoEditFragment.setVideoPath(path)
    }

    /**
     * Runs again on every resume, so each return to the picker reloads albums and reopens the
     * catalog.
     */
    override fun onResume() {
        super.onResume()
        initLoader()
    }

    /**
     * Window flags and layout are set before super.onStart, which shows the dialog. The result is
     * a full-width, undimmed, transparent sheet at the bottom that closes on an outside tap.
     */
    override fun onStart() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // 设置宽度为屏宽, 位置为屏幕底部
        val window = dialog?.window
        val wl = window?.attributes
        wl?.dimAmount = 0.0f // 设置透明度
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
        wl?.gravity = Gravity.BOTTOM // 设置重力
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = wl
        dialog?.setCanceledOnTouchOutside(true)

        //设置相关数据
        MediaSelectionManager.single = true
        MediaSelectionManager.max_selected_num = 1
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title reopens the catalog only after albums have loaded, and does nothing before
        // that.
        requireView().findViewById<TextView>(ViewIds.tv_gallery_name).setOnClickListener {
            cursor?.let { showAlbumCollectionsPopupWindow(it) }
        }
        // Back and up-wall share one listener.
        requireView().findViewById<ImageView>(ViewIds.iv_back)
            .setOnClickListener(noDoubelClickListener)
        requireView().findViewById<TextView>(ViewIds.tv_up_wall)
            .setOnClickListener(noDoubelClickListener)

        // The gallery is always the first screen.
        switchFragment(FRAGMENT_GALLERY_CODE)
    }

    override fun onVideoClick(draftBean: VideoDraftBean) {}

    /**
     * Looks the id up in the current view on each call and returns null once the view is gone.
     */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * fragment切换
     * @param fragmentCode
     */
    fun switchFragment(fragmentCode: Int) {
        // 首先隐藏当前的fragment
        currentFragment?.let {
            // This hide is committed on its own, allowing state loss, before the next child is
            // chosen.
            childFragmentManager.beginTransaction()
                .hide(it) // 隐藏当前Fragment
                .commitAllowingStateLoss()
        }

        // An unknown code leaves currentFragment unchanged, so the child that was just hidden is
        // shown again.
        if (fragmentCode == FRAGMENT_GALLERY_CODE) {
            currentFragment = mediaGalleryFragment
        } else if (fragmentCode == FRAGMENT_ALBUM_CODE) {
            currentFragment = catalogFragment
        } else if (fragmentCode == FRAGMENT_IMAGE_CROP_CODE) {
            currentFragment = cropFragment
        } else if (fragmentCode == FRAGMENT_VIDEO_EDIT_CODE) {
            currentFragment = videoEditFragment
        }

        // 设置返回按钮和标题
        changeToolBar(fragmentCode)

        // Every child must be a BaseFragment, because its tag comes from that cast. A child that
        // the manager restored under the same tag is removed when the new instance is added.
        currentFragment?.let { fragment ->
            if (!fragment.isAdded) {
                val stale = childFragmentManager.findFragmentByTag((fragment as BaseFragment).getFragmentTag())
                val transaction = childFragmentManager.beginTransaction()
                // The identity check keeps the fresh instance from removing itself.
                if (stale != null && stale !== fragment) transaction.remove(stale)
                transaction
                    .add(R.id.fragment_container, fragment, (fragment as BaseFragment).getFragmentTag())
                    .commit() // 首次添加Fragment
            } else {
                // Unlike the hide step, this plain commit throws if called after the state is
                // saved.
                childFragmentManager.beginTransaction()
                    .show(fragment)
                    .commit() // 显示现有的Fragment
            }
        }
    }

    /**
     * 在fragment切换后，做一些处理
     * @param fragmentCode
     */
    private fun changeToolBar(fragmentCode: Int) {
        // The posted block runs after the current message, and it is skipped if the view is gone
        // by then.
        val mHandle = Handler(Looper.getMainLooper())
        mHandle.post {
            view?.let {
                val btn = (it.findViewById<View?>(ViewIds.tv_gallery_name) as TextView?)
                btn?.visibility = View.VISIBLE
                // Gallery and catalog keep the title and hide both buttons. Crop and video editing
                // do the reverse.
                if (fragmentCode == FRAGMENT_GALLERY_CODE) {
                    btn?.setText(R.string.album)
                    btn?.visibility = View.VISIBLE
                    it.findViewById<TextView>(ViewIds.tv_up_wall)?.visibility = View.GONE
                    it.findViewById<ImageView>(ViewIds.iv_back).visibility = View.GONE

                } else if (fragmentCode == FRAGMENT_ALBUM_CODE) {
                    btn?.setText(R.string.select_album)
                    btn?.visibility = View.VISIBLE
                    it.findViewById<TextView>(ViewIds.tv_up_wall)?.visibility = View.GONE
                    it.findViewById<ImageView>(ViewIds.iv_back).visibility = View.GONE
                } else if (fragmentCode == FRAGMENT_IMAGE_CROP_CODE) {
                    // The title is cleared as well as hidden, so no album name remains when it
                    // reappears.
                    btn?.setText("")
                    btn?.visibility = View.GONE
                    it.findViewById<TextView>(ViewIds.tv_up_wall)?.visibility = View.VISIBLE
                    it.findViewById<ImageView>(ViewIds.iv_back)?.visibility = View.VISIBLE
                } else if (fragmentCode == FRAGMENT_VIDEO_EDIT_CODE) {
                    btn?.setText("")
                    btn?.visibility = View.GONE
                    it.findViewById<TextView>(ViewIds.tv_up_wall)?.visibility = View.VISIBLE
                    it.findViewById<ImageView>(ViewIds.iv_back)?.visibility = View.VISIBLE
                }
            }
        }
    }

}
