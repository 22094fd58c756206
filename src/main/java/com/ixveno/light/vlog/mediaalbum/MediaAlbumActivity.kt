/*
 * A media-picking screen: callers start it with an optional selection limit and transition index,
 * the user picks items from a pager-hosted gallery fragment, and the insert button either returns
 * the picks to the caller or hands them to the editor. Album cursors are loaded again on each
 * resume, and loadFinished moves each result onto the main thread, where the album popup is
 * rebuilt around it. Picks live in the shared MediaSelectionManager, whose count drives the insert
 * button and whose state is cleared in onDestroy.
 */
package com.ixveno.light.vlog.mediaalbum

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.TransitionFilters
import com.ixveno.light.vlog.activity.EditActivity
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectedListener
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectionManager
import com.ixveno.light.vlog.mediaalbum.fragments.MediaGalleryFragment
import com.ixveno.light.vlog.mediaalbum.loader.AlbumLoader
import com.ixveno.light.vlog.mediaalbum.loader.LoadCallback
import com.ixveno.light.vlog.popupwindow.GalleryCollectionsPopupWindow
import com.ixveno.lightlibrary.base.BaseActivity

class MediaAlbumActivity : BaseActivity(), View.OnClickListener, LoadCallback, MediaSelectedListener {

    /**
     * Created lazily by showAlbumCollectionsPopupWindow and dropped in loadFinished so that the
     * next showing is built around the newest cursor.
     */
    @JvmField
    internal var galleryCollectionPopupWindow: GalleryCollectionsPopupWindow? = null
    lateinit var galleryFragment: Fragment
    private var albumLoader: AlbumLoader? = null
    /**
     * -1 means the caller gave no limit; it also picks which insert branch onClick takes.
     */
    private var max_selected_num: Int = -1
    /**
     * Only passed through: read from the launching intent and put back into the result intent
     * unchanged.
     */
    private var transitionIndex = -1
    @JvmField
    var cursor: Cursor? = null
    /**
     * Chooses between loadFirstAlbum and reloadAlbum in onMediaAlbumSelected.
     */
    var isFirst = true
    /**
     * Backing list for the pager adapter built in onCreate; the adapter reads its items and count
     * straight from here.
     */
    var frags: ArrayList<Fragment> = ArrayList<Fragment>()

    companion object {
        // Stored in the companion, so it is shared by every instance; launch does not set it, so a
        // plain launch keeps -1 and the insert button opens the editor.
        private var mRequestCode = -1
        const val MAX_SELECTION_NUM_KEY = "max_selection_num"    //录制传递参数最大选择数量
        const val REQUESTCODE_MATERIAL = 1001

        fun launch(
            context: Context,
            max_selection_num: Int = -1,
            requestCode: Int = 0
        ) {
            val intent = Intent(context, MediaAlbumActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(MAX_SELECTION_NUM_KEY, max_selection_num)
            intent.putExtra(MediaAlbumActivity::class.java.simpleName, bundle)
            context.startActivity(intent)
        }

        fun launchForResult(
            activity: Activity,
            max_selection_num: Int = -1,
            requestCode: Int = REQUESTCODE_MATERIAL,
            code: Int = 0,
            transitionIndex: Int = -1
        ) {
            // Stored before starting so that onClick can tell a material request from any other
            // request code.
            mRequestCode = requestCode
            val intent = Intent(activity, MediaAlbumActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(MAX_SELECTION_NUM_KEY, max_selection_num)
            intent.putExtra(MediaAlbumActivity::class.java.simpleName, bundle)
            intent.putExtra(
                TransitionFilters.TRANSITION_INDEX,
                transitionIndex
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getTag(): String {
        return "导入素材"
    }

    override fun loadFinished(data: Cursor) {
        // Two separate posts to the main looper; they run in posting order, so the first-album
        // task runs before the cursor and popup are updated.
        Handler(Looper.getMainLooper()).post(FirstAlbumSelectTask(this, data))
        // The popup and its click handler are rebuilt around the newly loaded cursor.
        Handler(Looper.getMainLooper()).post {
            cursor = data
            // Dismissing and clearing the field makes showAlbumCollectionsPopupWindow build a new
            // popup with the new cursor; it is shown again only if it was open.
            galleryCollectionPopupWindow?.let {
                val wasShowing = it.isShowing
                it.dismiss()
                galleryCollectionPopupWindow = null
                if (wasShowing) showAlbumCollectionsPopupWindow(data)
            }
        }
    }

    private fun initFragment() {
        galleryFragment = MediaGalleryFragment()
        // The adapter was attached in onCreate while this list was empty, so it must be told of
        // the change before the pager shows the fragment.
        frags.add(galleryFragment)
        val vg: ViewPager = findViewById(ViewIds.vp_media_album)
        val adapter = vg.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        val listener = CursorClickListener(this)
        val tv_title: TextView = findViewById(ViewIds.tv_title)
        tv_title.setOnClickListener(listener)
        val view: ImageView = findViewById(ViewIds.iv_icon)
        view.setOnClickListener(listener)
    }

    private fun initLoader() {
        // The old cursor is detached from the popup before a new loader is created, and this
        // happens on every resume.
        galleryCollectionPopupWindow?.swapCursor(null)
        albumLoader = AlbumLoader(this, this)
        albumLoader?.initLoader(supportLoaderManager)
    }


    @SuppressLint("SetTextI18n")
    private fun updateData() {
        val num = MediaSelectionManager.selectedPath.size
        val btnInsert: Button = findViewById(ViewIds.btn_insert)
        btnInsert.isEnabled = num > 0
        // With 3 picks the label becomes "导入 (3)"; with none it is "导入 " and the button is
        // disabled.
        btnInsert.text = "导入" + " ${if (num > 0) "($num)" else ""}"

    }

    /**
     * 解析通过startActivity传递来的数据
     */
    private fun parseIntent() {
        intent?.let {
            val args = it.getBundleExtra(MediaAlbumActivity::class.java.simpleName)
            // A bundle missing the key yields 0, not -1, so only a null bundle gives the no-limit
            // value.
            max_selected_num = if (args != null) args.getInt(MAX_SELECTION_NUM_KEY) else -1
            // The shared limit is changed only when a limit was passed, so an existing limit in
            // MediaSelectionManager stays otherwise.
            if (max_selected_num != -1) {
                MediaSelectionManager.max_selected_num = max_selected_num
            }
            transitionIndex = it.getIntExtra(
                TransitionFilters.TRANSITION_INDEX,
                -1
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actvity_media_album)
        parseIntent()

        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(this)

        findViewById<Button>(ViewIds.btn_insert).setOnClickListener(this)
        val vg: ViewPager = findViewById(ViewIds.vp_media_album)
        val adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return frags.get(position)
            }

            override fun getCount(): Int {
                return frags.size
            }
        }
        // The adapter is set before initFragment fills frags, which is why initFragment notifies
        // it.
        vg.adapter = adapter
        initFragment()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection state is held in a shared object and would otherwise carry over into the
        // next opening of this screen.
        MediaSelectionManager.indexs.clear()
        MediaSelectionManager.selectedPath.clear()
        MediaSelectionManager.max_selected_num = -1
        mRequestCode = -1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
            R.id.btn_insert -> {
                // Without a limit, the request code decides: a material request returns the paths
                // as a result, and any other code loads the clips into TimelineData and opens
                // EditActivity.
                if (max_selected_num == -1) {
                    when (mRequestCode) {
                        REQUESTCODE_MATERIAL -> {
                            val intent = Intent()
                            intent.putExtra(
                                "selected_media_path",
                                MediaSelectionManager.getTemplateList()
                            )
                            intent.putExtra(
                                TransitionFilters.TRANSITION_INDEX,
                                transitionIndex
                            )
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        else -> {
                            TimelineData.instance()
                                .setClipInfoData(MediaSelectionManager.getClipInfoList());
                            TimelineData.instance().setSvlogType("导入")
                            EditActivity.launch(this)
                            finish()
                        }
                    }
                } else {
                    val intent = Intent()
                    intent.putExtra("selected_media_path", MediaSelectionManager.getTemplateList())
                    intent.putExtra(
                        TransitionFilters.TRANSITION_INDEX,
                        transitionIndex
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    fun onMediaAlbumSelected(albumItem: Cursor) {
        val album = AlbumBO.valueOf(albumItem)
        // The cast holds because initFragment always assigns a MediaGalleryFragment.
        val galleryFragment = galleryFragment as MediaGalleryFragment
        if (isFirst) {
            galleryFragment.loadFirstAlbum(album.bucketId)
        } else {
            galleryFragment.reloadAlbum(album.bucketId)
        }
    }


    override fun onMediaSelected(path: String, duration: Long, isSelected: Boolean) {
        // addItem or removeItem reports false when the change is refused, which is shown to the
        // user as a limit-reached hint.
        val success =
            if (isSelected) MediaSelectionManager.addItem(
                path,
                duration
            ) else MediaSelectionManager.removeItem(
                path
            )
        if (success) {
            updateData()
        } else {
            showToast(getString(R.string.template_add_max_hint2, max_selected_num), false)
        }
        // Redraws every row recorded in indexs so that the selection marks refresh. requireView
        // throws if the gallery fragment has no view yet.
        for (index in MediaSelectionManager.indexs) {
            galleryFragment.requireView().findViewById<RecyclerView>(ViewIds.rv_gallery).adapter?.notifyItemChanged(index)
        }
    }

    override fun onResume() {
        super.onResume()
        initLoader()
    }


    fun showAlbumCollectionsPopupWindow(cursor: Cursor) {
        // An existing popup is reused as is, so a new cursor takes effect only after loadFinished
        // clears the field.
        if (galleryCollectionPopupWindow == null) {
            galleryCollectionPopupWindow =
                GalleryCollectionsPopupWindow(this, cursor, AlbumClickHandler(this, cursor))
        }
        galleryCollectionPopupWindow?.showAtLocation(
            findViewById<ConstraintLayout>(ViewIds.cl_root),
            Gravity.CENTER,
            0,
            0
        )
    }


    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
