/*
 * Lets the user collect files and pick several of their groups, then sends every file ID to every
 * chosen group in one batch request. Picker results come back through onActivityResult, keyed by
 * CODE_FILE or CODE_GROUP. Each result updates the file list or the group summary, then re-checks
 * whether confirm may be enabled. mAdapter is created lazily on first use, which is addFootView
 * during onCreate, after setContentView.
 */
package com.ixveno.light.group.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.group.adapter.FileUploadAdapter
import com.ixveno.light.group.api.GroupBatchRepository
import com.ixveno.light.group.widget.TeamAvatarsView
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.diary.FileBO
import com.ixveno.lightlibrary.bean.group.GroupInfo
import com.ixveno.lightlibrary.widget.TopToolbar
import kotlin.math.min

class TeamFileUploadActivity : BaseActivity(), TopToolbar.ToolbarClickListener {
    companion object {
        const val CODE_FILE = 1
        const val CODE_GROUP = 2

        fun launch(context: Context) {
            val intent = Intent(context, TeamFileUploadActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTag(): String {
        return "群发文件"
    }

    private val mAdapter: FileUploadAdapter by lazy(FileUploadAdapterLazy(this))
    /**
     * One click listener is shared by the group chooser row, the confirm button and the add-file
     * footer.
     */
    private val mOnListener = TeamFileUploadClickListener(this)
    /**
     * Stays null until the group picker returns; its emptiness gates the confirm button, and null
     * stops requestUpload.
     */
    @JvmField var mGroupList: MutableList<GroupInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_file_upload)
        initViews()
        initList()
    }

    fun initViews() {
        val toolbar = findViewById<TopToolbar>(ViewIds.toolbar)
        toolbar.setClickListerer(this)

        val clChoose = findViewById<ConstraintLayout>(ViewIds.cl_choose)
        clChoose.setOnClickListener(mOnListener)
        val tvConfirm = findViewById<TextView>(ViewIds.tv_confirm)
        tvConfirm.setOnClickListener(mOnListener)
    }

    private fun initList() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_file)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        //footView
        addFootView()
    }

    private fun addFootView() {
        val footLayout = View.inflate(this, R.layout.item_file_add, null)
        footLayout.setOnClickListener(mOnListener)
        mAdapter.addFooterView(footLayout)
    }

    override fun clickLeft() {
        super.clickLeft()
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers leave the files, the groups and the confirm button state as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            CODE_FILE -> {
                // The as? cast gives null when the extra is missing or not a list, so nothing is
                // added; new files append to those already shown.
                val fileList = data?.getSerializableExtra("fileList") as? MutableList<FileBO>
                if (fileList != null) {
                    mAdapter.addData(fileList)
                }
            }

            CODE_GROUP -> {
                val groupList = data?.getSerializableExtra("groupList") as? MutableList<GroupInfo>
                if (groupList != null) {
                    // A new group selection replaces any earlier one instead of merging with it.
                    mGroupList = groupList
                    val tvChoose = findViewById<TextView>(ViewIds.tv_choose_tip)
                    tvChoose.text = groupList.size.toString()
                    val teamAvatars = findViewById<TeamAvatarsView>(ViewIds.teamAvatars)
                    // Shows at most three avatars: 5 groups give subList(0, 3), 2 give subList(0,
                    // 2), and 0 give an empty list.
                    teamAvatars.setData(groupList.subList(0, min(3, groupList.size)))
                }
            }

            else -> {

            }
        }

        // Runs for any OK result, including request codes the when does not match.
        setCommitEnable()
    }

    private fun setCommitEnable() {
        val tvConfirm = findViewById<TextView>(ViewIds.tv_confirm)
        // Both lists must be non-empty: for example, two groups with no files keep confirm
        // disabled.
        tvConfirm.isEnabled = !mGroupList.isNullOrEmpty() && mAdapter.data.isNotEmpty()
    }

    /**
     * 初始化adapter
     */
    fun initAdapter(): FileUploadAdapter {
        val adapter = FileUploadAdapter()
        adapter.emptyBuilder = null

        //移除事件
        adapter.addChildClickViewIds(R.id.iv_remove)
        adapter.setOnItemChildClickListener(FileUploadRemoveListener(adapter))

        // The lookup of rv_file needs setContentView to have run first, which the lazy first use
        // from onCreate provides.
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_file)
        recyclerView.adapter = adapter

        return adapter
    }

    /**
     * 提交
     */
    fun requestUpload() {
        // Each group is mapped by GroupIdMapper and comma-joined, for example two groups giving
        // "a,b". Only a null list stops here; an empty list gives an empty string and proceeds.
        val groupIdArray = mGroupList?.joinToString(",", transform = GroupIdMapper.INSTANCE)
        if (groupIdArray == null) {
            return
        }
        // With no files this is an empty string; only the confirm button's enabled state guards
        // against that.
        val fileIdArray = mAdapter.data.joinToString(",", transform = FileBoToIdFunction.INSTANCE)

        showLoading()
        // The result is handled by TeamFileUploadCallback, which holds this activity.
        GroupBatchRepository.INSTANCE.uploadFiles2Groups(groupIdArray, fileIdArray, TeamFileUploadCallback(this))
    }
}
