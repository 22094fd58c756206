/*
 * Shows a paged list of the user's groups for selection and is started for a result by the caller.
 * Each page is requested with mTailID as its position, and only the first request (mTailID 0)
 * shows a loading indicator. Groups passed in through launch are pre-checked in the lazily built
 * adapter, which is attached to rv_group.
 */
package com.ixveno.light.group.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.group.adapter.GroupSelectAdapter
import com.ixveno.light.group.api.GroupHomeService
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.group.GroupInfo
import com.ixveno.lightlibrary.widget.TopToolbar
import java.util.ArrayList

class TeamSelectActivity : BaseActivity() {

    companion object {
        fun launch(act: Activity, requestCode: Int, selectList: List<GroupInfo>? = null) {
            val intent = Intent(act, TeamSelectActivity::class.java)
                .putExtra("selectList", selectList as? ArrayList<GroupInfo>)
            act.startActivityForResult(intent, requestCode)
        }
    }

    override fun getTag(): String {
        return "选择我创建的群"
    }

    /**
     * Passed to getMyGroup as the paging position; the value 0 marks the first load.
     */
    @JvmField var mTailID = 0
    val mAdapter: GroupSelectAdapter by lazy(TeamSelectAdapterFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_select)
        initView()

        requestGroup()
    }

    fun requestGroup() {
        if (mTailID == 0) {
            showLoading()
        }
        // MyGroupSelectCallback receives the page and holds this activity.
        GroupHomeService.obtain().getMyGroup(mTailID, MyGroupSelectCallback(this))
    }

    fun initAdapter(): GroupSelectAdapter {
        val adapter = GroupSelectAdapter()
        adapter.setOnItemClickListener(TeamSelectItemClickListener(adapter, this))

        //加载更多
        adapter.loadMoreModule?.setOnLoadMoreListener(TeamSelectLoadMoreListener(this))
        adapter.setOnRefreshListener(TeamSelectLoadAction(this))

        // This reads the same "selectList" key that launch writes; a missing extra passes null to
        // setCheckGroupList.
        val selectList = intent?.getSerializableExtra("selectList") as? MutableList<GroupInfo>
        adapter.setCheckGroupList(selectList)
        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_group)
        recyclerView.adapter = adapter

        return adapter
    }

    private fun initView() {
        val toolbar = findViewById<TopToolbar>(ViewIds.toolbar)
        toolbar.setClickListerer(TeamSelectToolbarListener(this))

        toolbar.rightTextView.visibility = View.GONE
    }
}
