/*
 * Lets the user pick one file of a given media type from the network disk, either at the root or
 * inside the folder passed as parentFile. onCreate wires the buttons and configures the single
 * adapter with its empty view, item taps, refresh and load more, then sets the hint and title and
 * requests the first page through PanFileService. Each request carries the parent folder's id and
 * the paging position mTailId, and setTitle reflects whether the adapter holds a checked item. A
 * chosen FileBO goes back to the caller under the key data, either directly through setResult or
 * relayed from a screen that returns one to onActivityResult.
 */
package com.ixveno.light.album.activity.todo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.album.adapter.todo.NetworkDiskAdapter
import com.ixveno.light.pan.PanFileService
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.diary.FileBO

/**
 * 选择网盘中的文件
 */
class NetworkDiskActivity : BaseActivity() {

    val mMediaType: Int by lazy(NetworkDiskTypeGetter(this))     //2-音频；3-视频

    /**
     * Null means the root of the disk; it decides the empty view image and text, the title and the
     * parent id sent with each request.
     */
    private val mParentFile: FileBO? by lazy(NetworkDiskParentFileLoader(this))

    val mAdapter: NetworkDiskAdapter by lazy(NetworkDiskAdapterFactory(this))

    /**
     * Sent as the paging position with every request; it starts at 0.
     */
    var mTailId: Int = 0

    private val mOnClick: View.OnClickListener = NetworkDiskClickListener(this)

    /**
     * 初始化视图
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(mOnClick)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(mOnClick)
        findViewById<TextView>(R.id.tv_post).setOnClickListener(mOnClick)
    }

    /**
     * 初始化列表
     */
    private fun initList() {
        //空视图图片与文字，根目录与子目录不同
        mAdapter.emptyBuilder?.let {
            it.emptyImgId = if (mParentFile == null) R.drawable.upload_file_empty_img else R.drawable.file_dir_empty_img
            it.emptyTextId = if (mParentFile == null) R.string.file_empty_tip else R.string.file_none
        }
        //处理点击事件
        mAdapter.setOnItemClickListener(DiskItemClickListener(this))
        //处理刷新
        mAdapter.setOnRefreshListener(NetworkDiskRequestAction(this))
        //处理加载更多
        mAdapter.loadMoreModule?.setOnLoadMoreListener(NetworkDiskLoadMoreListener(this))
        findViewById<RecyclerView>(R.id.rv_data).adapter = mAdapter
    }

    /**
     * 更新标题
     */
    fun setTitle() {
        // With nothing checked the selection group hides and the title is the folder name, or the
        // fixed root title when no folder was given; once a file is checked the group shows and
        // the title reports one selection.
        if (mAdapter.getCheckItem() == null) {
            findViewById<Group>(R.id.group_select).isVisible = false
            findViewById<TextView>(R.id.tv_title).text = mParentFile?.name ?: "我的网盘"
        } else {
            findViewById<Group>(R.id.group_select).isVisible = true
            findViewById<TextView>(R.id.tv_title).text = "已选择一个文件"
        }
    }

    /**
     * 更新提示语
     */
    private fun setType() {
        findViewById<TextView>(R.id.tv_hint).text = when (mMediaType) {
            2 -> "选择你想要上传的音频文件："
            3 -> "选择你想要上传的视频文件："
            else -> ""
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        setType()
        setTitle()
        requestData()
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // The screen's media type is shifted up by one to the service's resource type, e.g. 3
        // (video) becomes 4 and 2 (audio) becomes 3, and an unknown type sends 0; the root is
        // requested with parent id 0.
        val resType = when (mMediaType) {
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 0
        }
        //媒体资源获取接口
        PanFileService.obtain().getFileByType(resType, mParentFile?.id ?: 0, mTailId, NetworkDiskListCallback(this))
    }

    /**
     * 设置返回结果
     */
    fun setResult(fileBO: FileBO) {
        // Sends the file back with RESULT_OK and closes; the two-argument call resolves to
        // Activity's own setResult, not this overload.
        val intent = Intent().apply { putExtra("data", fileBO) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getTag(): String = "专辑网盘资源"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored; an OK result carrying a FileBO under data is
        // forwarded to this screen's caller, which closes this screen too.
        if (resultCode != Activity.RESULT_OK) return
        (data?.getSerializableExtra("data") as? FileBO)?.let { setResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initList must run before initData so the adapter is configured and attached before the
        // first request is made.
        setContentView(R.layout.activity_network_disk)
        initView()
        initList()
        initData()
    }

    companion object {
        /**
         * Starts the picker for a result; bo becomes the parentFile extra, and leaving it null
         * opens the root.
         */
        fun launch(context: Activity, type: Int, bo: FileBO? = null, requestCode: Int = 0) {
            val intent = Intent(context, NetworkDiskActivity::class.java).apply {
                putExtra("type", type)
                putExtra("parentFile", bo)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}
