/*
 * Lists the reasons a group can be reported for and routes to the next report screen. launch puts
 * the team type, team id, group id and team name into the intent, and lazy properties read them
 * back through providers on first use. onCreate shows a loading state and requests the reason
 * list. goReportAct forwards the stored values with the chosen mReason. The screen listens on the
 * event bus and closes itself when code 999999 arrives.
 */
package com.ixveno.light.report.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.report.adapter.ReportTeamReasonAdapter
import com.ixveno.light.report.api.ReportCall
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage

/**
 * 举报原因: the reasons a group can be reported for; a reason with finer reasons opens them
 * (ReportTeamReasonTypeActivity), any other opens the report itself (ReportTeamActivity).
 */
class ReportTeamReasonActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, teamType: Int, teamId: String?, groupId: Int, teamName: String?) {
            val intent = Intent(context, ReportTeamReasonActivity::class.java)
            intent.putExtra("TEAM_TYPE", teamType)
            // A null teamId or teamName is stored as a null extra.
            intent.putExtra("team_id", teamId)
            intent.putExtra("GROUP_ID", groupId)
            intent.putExtra("team_name", teamName)
            context.startActivity(intent)
        }
    }

    val mAdapter: ReportTeamReasonAdapter by lazy(ReasonAdapterFactory(this))
    val mTeamType: Int by lazy(ReasonTeamTypeProvider(this)::readTeamType)
    val mTeamId: String by lazy(ReasonTeamIdProvider(this))
    val mGroupId: Int by lazy(ReasonGroupIdProvider(this)::readGroupId)
    val mTeamName: String by lazy(ReasonTeamNameProvider(this))
    var mReason = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen uses the activity_report_team_reason_type layout, so that layout must
        // contain iv_back and rv_reason.
        setContentView(R.layout.activity_report_team_reason_type)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        val rvReason = findViewById<RecyclerView>(R.id.rv_reason)
        rvReason.layoutManager = LinearLayoutManager(this)
        rvReason.adapter = mAdapter
        showLoading()
        val companion: ReportCall.Companion = ReportCall.Companion
        // The reply goes to ReasonListCallback, which is handed this activity.
        companion.mInstance.getReportGroupMemberList(ReasonListCallback(this))
    }

    fun goReportAct() {
        // mReason starts empty, so calling this before a reason is set sends an empty reason.
        ReportTeamActivity.launch(this, mTeamType, mTeamId, mGroupId, mTeamName, mReason)
    }

    // Event code 999999 (the report was sent) closes this screen
    override fun onReceiveEvent(event: EventMessage<*>?) {
        // A null event, or any other code, is ignored.
        if (event?.code == 999999) {
            finish()
        }
    }

    override fun isRegisteredEventBus() = true

    override fun getTag() = "举报原因"
}
