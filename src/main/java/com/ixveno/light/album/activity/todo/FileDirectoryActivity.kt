/*
 * Lets the user pick one local audio or video file, first from a list of media directories and
 * then from the files inside one directory. onCreate inflates the layout, wires the back and post
 * buttons, sets the hint for the media type, attaches the two adapters and asks MediaInfoProvider
 * for the directories. Tapping a directory leads to setFileData, which swaps the directory list
 * for the file list, and onBackPressed swaps them back and clears the file selection. Which list
 * is visible decides which adapter getCheckItem reads the selection from.
 */
package com.ixveno.light.album.activity.todo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.album.adapter.todo.FileDirectoryAdapter
import com.ixveno.light.timeline.util.MediaInfoProvider
import com.ixveno.light.vlog.data.MediaData
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO
import com.ixveno.lightlibrary.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用于挑选本地媒体资源的页面
 */
class FileDirectoryActivity : BaseActivity() {

    val mMediaType: Int by lazy(FileDirectoryTypeReader(this))  //类型：2为音频，3为视频

    val mDirAdapter: FileDirectoryAdapter by lazy(FileDirectoryAdapterFactory(this))

    val mFileAdapter: FileDirectoryAdapter by lazy(FileDirectoryAdapterProvider(this))

    private val mOnClick: View.OnClickListener = FileDirectoryClickListener(this)

    /**
     * 初始化视图
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(mOnClick)
        findViewById<TextView>(R.id.tv_post).setOnClickListener(mOnClick)
    }

    /**
     * 更新提示语
     */
    private fun setType() {
        // Any type other than 2 or 3 leaves the hint empty.
        findViewById<TextView>(R.id.tv_hint).text = when (mMediaType) {
            2 -> "选择你想要上传的音频文件："
            3 -> "选择你想要上传的视频文件："
            else -> ""
        }
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        // 处理目录
        findViewById<RecyclerView>(R.id.rv_directory).run {
            itemAnimator = null
            adapter = mDirAdapter
        }
        // 处理文件
        findViewById<RecyclerView>(R.id.rv_file).run {
            itemAnimator = null
            adapter = mFileAdapter
        }
        // 文件的空置View不显示
        mFileAdapter.isUseEmpty = false
        // 设置一下的点击监听
        mDirAdapter.setOnItemClickListener(FileDirectoryItemClickListener(this))
        mFileAdapter.setOnItemClickListener(FileDirectoryCheckClickListener(this))
    }

    /**
     * 拉取媒体目录
     */
    private fun setDirData() = MediaInfoProvider.getMediaDir(this, mMediaType, DirListCallback(this))

    /**
     * 获取被选择的媒体信息
     */
    fun getCheckItem(): MediaData? {
        // isShown is true only when rv_file and all its ancestors are visible, so while the file
        // list is up the selection comes from the file adapter, and otherwise from the directory
        // adapter.
        val adapter = if (findViewById<RecyclerView>(R.id.rv_file).isShown) mFileAdapter else mDirAdapter
        return adapter.getCheckItem()
    }

    /**
     * 拉取媒体文件
     */
    fun setFileData(buckedId: String) {
        //重置原来的数据
        mFileAdapter.setNewData(null)
        //加载数据
        GlobalScope.launch(Dispatchers.Main) { FileDataLoadCoroutine(this@FileDirectoryActivity, buckedId).load() }
        // The lists swap at once, so the file list shows empty until the coroutine fills it;
        // clearing the data first keeps the previous directory's files from appearing meanwhile.
        findViewById<RecyclerView>(R.id.rv_file).isVisible = true
        findViewById<RecyclerView>(R.id.rv_directory).isVisible = false
    }

    /**
     * 获取文件所在目录
     */
    fun getDir(album: AlbumBO): String? = album.path?.replaceAfterLast("/", "%")

    override fun getTag(): String = "手机存储"

    override fun onBackPressed() {
        // 展示的是文件列表
        if (findViewById<RecyclerView>(R.id.rv_file).isShown) {
            findViewById<RecyclerView>(R.id.rv_file).isVisible = false
            findViewById<RecyclerView>(R.id.rv_directory).isVisible = true

            // Leaving the file list drops its selection and disables the post button, so nothing
            // stale can be posted from the directory list.
            mFileAdapter.check(null)
            findViewById<TextView>(R.id.tv_post).isEnabled = false
        } else {
            // From the directory list, back closes the screen.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init methods, since each one looks views up with
        // findViewById; initList runs before setDirData so both adapters are attached before the
        // directories are requested.
        setContentView(R.layout.activity_file_directory)
        initView()
        setType()
        initList()
        setDirData()
    }

    companion object {
        /**
         * Starts the picker for a result, passing the media type under the key type; requestCode
         * defaults to 0.
         */
        fun launch(context: Activity, type: Int, requestCode: Int = 0) {
            val intent = Intent(context, FileDirectoryActivity::class.java).apply {
                putExtra("type", type)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}
