/*
 * A dialog that lists report reasons for one reported item and, once a reason is tapped, either
 * submits the report at once or opens a report page carrying that reason. Callers configure it
 * with chained setters (type, related ID and type, reported user, channel name, chat IDs) before
 * calling show(). show() fetches the reasons for the current type and related type into the
 * adapter. The optional hint header is inflated lazily, and its label depends on type,
 * relatedType, diaryType and fromDiaryDetail.
 */
package com.ixveno.lightlibrary.widget.report

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.lightlibrary.R
import com.ixveno.lightlibrary.manager.ReportReasonManager
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.bean.ReportReasonItem
import com.ixveno.lightlibrary.http.ReportRepository
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.BaseTimingDialog
import com.ixveno.lightlibrary.widget.OverlayColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportDlg(var act: Context) : BaseTimingDialog(act, true, 0) {

    private val dataMap: HashMap<String, MutableList<ReportReasonItem>> by lazy {
        hashMapOf<String, MutableList<ReportReasonItem>>()
    }

    val adapter: ReportReasonAdapter by lazy {
        ReportReasonAdapter()
    }

    private var headerView: View? = null

    private var onSelect: (ReportReasonItem) -> Unit = {}

    private var type = TYPE_OTHER
    private var relatedId = ""
    /**
     *  关联ID类型
     */
    private var relatedType = 0
    private var reportedUserId = 0

    //仅TYPE_DIARY 使用
    var diaryType = 0
        set(value) {
            field = value
            refreshHeaderView()
        }

    /**
     * No setter hook here, so a change takes effect only at the next header refresh (diaryType
     * change, a different setType, or onCreateDialog).
     */
    var fromDiaryDetail = false

    override fun getLayoutResId(): Int {
        return R.layout.dlg_report
    }

    override fun onCreateDialog(mRootView: View) {
        mRootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        val rvReason = mRootView.findViewById<RecyclerView>(R.id.rv_reason)
        rvReason.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                selectReason(it)
            }
        }
        // Runs after the adapter is attached, so the header matches any type or diary fields that
        // were set before the view was built.
        refreshHeaderView()

    }

    /**
     * Inflates the header once and adds it to the adapter; later calls only re-show and relabel
     * it, so the adapter never receives a second header.
     */
    private fun addHeaderView(typeStr: String) {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.item_report_hint, null)
            adapter.addHeaderView(headerView!!)
        }
        headerView?.visibility = View.VISIBLE
        headerView?.findViewById<TextView>(R.id.tv_report_type)?.text = typeStr
    }

    override fun show() {
        super.show()

        // Reasons are fetched on every show using the type and relatedType of that moment; on
        // success the list is replaced, and on failure the current list is left unchanged.
        ReportReasonManager.getReportReason(type, relatedType, {
            adapter.setNewData(it.toMutableList())
        }, {})
    }

    /**
     * 对讲举报选择"其他"以外的原因时直接提交，否则打开举报页面
     */
    fun selectReason(item: ReportReasonItem) {
        // Example: with TYPE_INTERCOM and a reason other than "其他", the report is submitted
        // directly; any other type, or that reason, opens ACTIVITY_REPORT with every configured
        // field.
        if (type == TYPE_INTERCOM && item.text != "其他") {
            requestReport(item)
        } else {
            RouterUtils.open(act, "ACTIVITY_REPORT", hashMapOf<String, Any>().apply {
                put("reasonId", item.id)
                put("reasonText", item.text)
                put("type", type)
                put("relateId", relatedId)
                put("relateType", relatedType)
                put("reportedUserId", reportedUserId)
                put("channelName", channelName)
                put("chatIds", chatIds)
            })
        }
    }

    private fun refreshHeaderView() {
        // Inside TYPE_DIARY the checks run in order: a nonzero relatedType hides the header even
        // when diaryType is set, and diaryType 1 with relatedType 0 gives "举报该视频".
        val str = when (type) {
            TYPE_STUDY_ROOM -> "举报该视频"
            TYPE_DIARY -> {
                when {
                    relatedType != 0 -> ""
                    diaryType != 0 -> "举报该视频"
                    fromDiaryDetail -> ""
                    else -> "举报该日记"
                }
            }
            TYPE_ALBUM -> "举报该专辑"
            TYPE_LIVE -> "举报该场Live"
            TYPE_LIVE_PAY -> "举报该付费Live"
            else -> ""
        }
        if (TextUtils.isEmpty(str)) {
            // An empty label only hides a header that already exists; if none was inflated yet,
            // nothing is created.
            headerView?.visibility = View.GONE
        } else {
            addHeaderView(str)
        }
    }

    private fun requestReport(item: ReportReasonItem) {
        // act is passed as a BaseActivity only when it is one; otherwise null is passed.
        ReportRepository.INSTANCE.report(act as? BaseActivity?, type, relatedId, relatedType, reportedUserId, item.id, item.text, "", "", "", channelName) {

        }
    }

    class ReportReasonAdapter() :
        BaseAdapter<ReportReasonItem, BaseViewHolder>(R.layout.item_report_reason) {
        override fun convert(helper: BaseViewHolder, item: ReportReasonItem) {
            helper.setText(R.id.tv_reason, item.text)
        }
    }

    override fun getWidth(): Int {
        // In landscape the width is fixed at 445dp converted to pixels; in portrait the dialog
        // spans the full width.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ScreenUtils.dp2px(445F).toInt()
        }
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the height is the screen height minus 25dp; in portrait it wraps the
            // list.
            val mMargin = ScreenUtils.dp2px(25F).toInt()
            return ScreenUtils.getHeight(context) - mMargin
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun preSetting() {
        super.preSetting()
        // Transparent window background with a 0.3 dim behind the dialog.
        backgroundDrawable = OverlayColor.TRANSPARENT
        mDimAmount = 0.3f
    }

    private var  channelName = ""
    private var  chatIds = ""

    fun setChannelName(channelName: String): ReportDlg {
        this.channelName = channelName
        return this
    }

    fun setChatIds(chatIds: String): ReportDlg {
        this.chatIds = chatIds
        return this
    }

    /**
     * A null ID leaves the previously set relatedId in place.
     */
    fun setRelateID(relateID: String?): ReportDlg {
        relateID?.let {
            this.relatedId = it
        }
        return this
    }

    fun setRelateType(relateType: Int): ReportDlg {
        this.relatedType = relateType
        return this
    }

    fun setReportedUserID(reportedUserID: Int): ReportDlg {
        this.reportedUserId = reportedUserID
        return this
    }

    fun setType(type: Int): ReportDlg {
        // The header is refreshed only when the type actually changes, so setting the same type
        // again does nothing.
        if (this.type != type) {
            this.type = type
            refreshHeaderView()
        }
        return this
    }

    companion object {
        const val TYPE_OTHER = 0
        const val TYPE_PERSONAL_INFO = 1
        const val TYPE_DIARY = 2
        const val TYPE_FRIEND = 3
        const val TYPE_HELLO = 4
        const val TYPE_GROUP = 5
        const val TYPE_INTERCOM = 6
        const val TYPE_STUDY_ROOM_USER = 7
        const val TYPE_STUDY_ROOM = 8

        const val TYPE_LIVE = 9//Live 举报
        const val TYPE_LIVE_USER = 10//Live用户举报
        const val TYPE_QUESTION = 11//问题举报
        const val TYPE_ALBUM = 12//专辑
        const val TYPE_LIVE_PAY = 13//付费Live


    }

}
