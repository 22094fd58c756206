/*
 * Report screen for a group chat, built on BaseReportActivity. launch puts the team details and
 * reason into the intent, and lazy properties read them back. Picking messages returns through
 * onActivityResult, which stores the chosen ids, shows their count and joins them into mChatIDs.
 * submitReport sends the group id, reason, description, image ids and that joined string to
 * ReportRepository.
 */
package com.ixveno.light.report.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.http.ReportRepository
import com.ixveno.lightlibrary.util.ScreenUtils

/**
 * 群聊举报
 *
 */
class ReportTeamActivity : BaseReportActivity() {
    companion object {

        fun launch(
            context: Context,
            teamType: Int,
            teamId: String,
            groupId: Int,
            teamName: String,
            reason: String,
        ) {
            val intent = Intent(context, ReportTeamActivity::class.java)
            intent.putExtra("TEAM_TYPE", teamType)
            intent.putExtra("team_id", teamId)
            intent.putExtra("GROUP_ID", groupId)
            intent.putExtra("team_name", teamName)
            intent.putExtra("reason", reason)
            context.startActivity(intent)
        }
    }
    /**
     * Each lazy extra is read once, on first access; a missing int extra falls back to 0 and a
     * missing string to null.
     */
    val mTeamType :Int by lazy {
        intent.getIntExtra("TEAM_TYPE", 0)
    }
    val mTeamId by lazy {
        intent.getStringExtra("team_id")
    }
    val mGroupId :Int by lazy {
        intent.getIntExtra("GROUP_ID", 0)
    }
    val mTeamName by lazy {
        intent.getStringExtra("team_name")
    }

    /**
     * Comma-joined ids of the selected messages; it stays empty until a selection result arrives,
     * so submitting earlier sends an empty string.
     */
    private var mChatIDs = ""

    private val mType: Int = 1

    private val mRelatedType = 5

    private val mReason by lazy {
        intent.getStringExtra("reason")
    }

    var mSelectedMsgIds: MutableList<Long> = ArrayList()


    /**
     * The reason is the number of selected messages followed by a fixed label, the same text the
     * reason row shows.
     */
    override fun getReason() = mSelectedMsgIds.size.toString() + "条聊天证据"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 群聊， 选择消息
        if (resultCode == Activity.RESULT_OK && requestCode == 4098) {
            if (null != data) {
                mSelectedMsgIds = (data.getSerializableExtra("chatIDs") as MutableList<Long>) ?: ArrayList()
                findViewById<TextView>(ViewIds.tv_report_reason).text =
                    mSelectedMsgIds.size.toString() + "条聊天证据"

                val ids = StringBuffer()
                // The comma goes after every id but the last, so [7, 9, 12] becomes "7,9,12" and a
                // single id gets no comma.
                mSelectedMsgIds.forEachIndexed { index, l ->
                    ids.append(l)
                    if (index < mSelectedMsgIds.size - 1) {
                        ids.append(",")
                    }
                }
                mChatIDs = ids.toString()
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(ViewIds.tv_report).text = "聊天证据"

        findViewById<TextView>(ViewIds.tv_report_reason).text = "0条聊天证据"
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon has empty bounds.
        val drawable: Drawable = resources.getDrawable(R.drawable.icon_report_select_taem_message)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(ViewIds.tv_report_reason).setCompoundDrawables(null, null, drawable, null)
        // The 6.5 dp gap between text and icon is converted to whole pixels.
        findViewById<TextView>(ViewIds.tv_report_reason).compoundDrawablePadding =
            ScreenUtils.dp2px(6.5f).toInt()
        findViewById<TextView>(ViewIds.tv_report_reason).gravity =
            Gravity.RIGHT or Gravity.CENTER_VERTICAL
        findViewById<TextView>(ViewIds.tv_report_reason).setOnClickListener(SelectTeamClickListener(this))

    }

    /**
     * Sends related type 5 and type 1, the group id as a string, the reason extra, the
     * description, the image ids and mChatIDs, with ReportSubmitFinisher.finishReport as the
     * callback.
     */
    override fun submitReport(desc: String, imgIds: String) {
        ReportRepository.INSTANCE.report(
            this@ReportTeamActivity,
            mRelatedType,
            mGroupId.toString(),
            mType,
            0,
            0,
            mReason,
            desc,
            imgIds,
            mChatIDs,
            "",
            ReportSubmitFinisher(this@ReportTeamActivity)::finishReport)
    }

}
