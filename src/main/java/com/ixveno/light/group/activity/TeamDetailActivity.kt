/*
 * Shows a group's profile page and lets the member or builder change it. onCreate reads the
 * group's fields from the launching Intent, fills the header, labels and member grid, and then
 * requests the member list from GroupService; updateView then fills the parts that depend on that
 * list. Every wired view gets the same TeamDetailClickListener. Each server request here checks
 * the network first, shows a loading state and passes a callback object bound to this activity.
 * Results from child screens come back through onActivityResult by request code, and an event
 * clears the new-feed badge. Most fields are public, which lets those helper objects read and
 * update them.
 */
package com.ixveno.light.group.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.share.ForwardDataBuilder
import com.ixveno.light.group.adapter.TeamMemberRViewAdapter
import com.ixveno.light.group.widget.QuitTeamPopupWindow
import com.ixveno.light.group.widget.ReportSharePopupWindow
import com.ixveno.light.group.api.GroupService
import com.ixveno.light.share.activity.ForwardingActivity
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO
import com.ixveno.lightlibrary.common.EventCodes
import com.ixveno.lightlibrary.common.StoragePaths
import com.ixveno.lightlibrary.upload2.OssUploader
import com.ixveno.lightlibrary.util.AppSettings
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.ImageUtils
import com.ixveno.lightlibrary.util.OssImageUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.widget.TipPopupWindow
import com.ixveno.lightlibrary.widget.rclayout.RCImageView

/**
 * 群组资料页
 */
class TeamDetailActivity : BaseActivity() {
    @JvmField var tipPopupWindow: TipPopupWindow? = null
    /**
     * onBackPressed checks this window: while it is non-null and showing, back dismisses it
     * instead of leaving the page.
     */
    var shareReportPopupWindow: ReportSharePopupWindow? = null
    /**
     * One listener instance, created with this activity, is attached to every clickable view in
     * initListener, initData and updateView.
     */
    private val mOnListener = TeamDetailClickListener(this)

    /**
     * Read from TEAM_TYPE, default 0. getTag and showSharePopupWindow branch on 1, 2 and 3;
     * initData treats 1 apart from every other value, and updateView treats 3 apart.
     */
    var teamType: Int = 0
    /**
     * GROUP_ID from the Intent, default 0; it is the key passed to every GroupService call here
     * and is compared with EVENT_TEAM_FEEDLIST payloads.
     */
    @JvmField var groupID: Int = 0
    /**
     * team_id from the Intent; used for the local NIM team lookup, the feed-badge flag and the
     * forward data, while groupID keys the server calls.
     */
    @JvmField var teamID: String = ""
    var groupName: String = ""
    private var groupAvatar: String? = null
    var groupDesc: String? = null
    var memberCount: Long = 0
    private var clockInforArrayList: ArrayList<TeamInvitedMessageAttachment.ClockInfor>? = null
    private var myStatus: String? = null
    var teamStatus: String? = null
    /**
     * teamShare goes straight to showSharePopupWindow only when both this and weixinShareImage are
     * non-empty; otherwise it requests share data first.
     */
    @JvmField var shareImage: String?= null
    @JvmField var weixinShareImage: String? = null
    /**
     * IS_BUILDER from the Intent, default false. It picks dissolve over leave in the confirm
     * title, the leave button text and teamQuit, and only when it is true are the cover, name-edit
     * and join-verify controls shown.
     */
    @JvmField var isBuilder: Boolean = false
    var groupBuilderID: Int = 0
    /**
     * updateView ticks the do-not-disturb box from this value first, then sets the box again from
     * the local NIM team record.
     */
    var isKeepQuiet: Boolean = false
    var isOpenVerify: Boolean = false
    var memoName: String? = null
    var teamAnnouncement: String? = null
    var posterAvatar: String? = null
    var posterName: String? = null
    var posterID: Int = 0
    /**
     * Filled from request 226 results together with teamAnnouncement; stays 0 when
     * BUILDER_POST_TIME is absent.
     */
    var announcementPostTime: Long = 0

    /**
     * Opts this page into event-bus registration; onReceiveEvent below handles what arrives.
     */
    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * Page label for tracking, picked by teamType: 3 and 2 each have their own label, and every
     * other value, including the default 0, falls to the last one. onBackPressed passes it to
     * EventTracker.
     */
    override fun getTag(): String {
        if (teamType == 3) {
            return "契约群群资料页"
        } else if (teamType == 2) {
            return "打卡群群资料页"
        } else {
            return "讨论组群资料页"
        }
    }

    /**
     * Sends a new join mode for groupID. Offline, it shows a toast and returns before showLoading,
     * so no loading state is left open; the same guard opens teamQuit, teamShareData,
     * teamKeepQuiet, teamSetCover, getTeamInfo and uploadImage.
     */
    fun teamJoinMode(joinMode: Int) {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        GroupService.obtain().teamJoinMode(groupID, joinMode, TeamDetailShareCallback(this))
    }

    private fun initListener() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(mOnListener)
        findViewById<ConstraintLayout>(ViewIds.cl_feed).setOnClickListener(mOnListener)
        findViewById<ConstraintLayout>(ViewIds.cl_file).setOnClickListener(mOnListener)
        findViewById<ConstraintLayout>(ViewIds.cl_announcement).setOnClickListener(mOnListener)
        findViewById<TextView>(ViewIds.tv_member_count).setOnClickListener(mOnListener)
    }

    /**
     * Asks for confirmation with a title that matches what teamQuit will do: dissolve for the
     * builder, leave for others. Confirming runs a TeamDetailFinishAction bound to this activity.
     */
    fun showConfirmPopupWindow() {
        val builder = ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
        val title = if (isBuilder) getString(R.string.str_dissolve_team) else getString(R.string.str_leave_team)
        builder
                .setTitle(title)
                .setConfirmListener(TeamDetailFinishAction(this))
                .build().show()
    }

    /**
     * Centres a QuitTeamPopupWindow on the root layout, with a TeamDetailBackClick bound to this
     * activity as its handler.
     */
    fun showContractQuitTeamStatePopupWindow() {
        val shareReportPopupWindow = QuitTeamPopupWindow(this, TeamDetailBackClick(this))
        shareReportPopupWindow.showAtLocation(findViewById<ConstraintLayout>(ViewIds.cl_root), Gravity.CENTER, 0, 0)
    }

    /**
     * Builds forward data and opens ForwardingActivity with it under forward_data. Type 1 uses the
     * common format; type 2 uses the record format, which also carries clockInforArrayList; any
     * other type starts nothing. Both branches set the mini-program image to weixinShareImage and
     * the title to an invite string formatted with groupName.
     */
    fun showSharePopupWindow() {
        val intent = Intent()
        if (teamType == 1) {
            val forwardData = ForwardDataBuilder.teamCommonFormatForwardData(groupID, teamID, groupDesc, groupAvatar, groupName, memberCount)
            forwardData.miniProgramImageUrl = weixinShareImage
            val string = BaseApplication.app.getString(R.string.fm_invite_ordinary_group)
            val s = String.format(string, groupName)
            forwardData.miniProgramTitle = s
            intent.putExtra("forward_data", forwardData)
            intent.setClass(this, ForwardingActivity::class.java)
            startActivity(intent)
        } else if (teamType == 2) {
            val forwardData = ForwardDataBuilder.teamRecordFormatForwardData(groupID, teamID, groupDesc, groupAvatar, groupName, clockInforArrayList, memberCount)
            forwardData.miniProgramImageUrl = weixinShareImage
            val string2 = BaseApplication.app.getString(R.string.fm_invite_punch_group)
            val s2 = String.format(string2, groupName)
            forwardData.miniProgramTitle = s2
            intent.putExtra("forward_data", forwardData)
            intent.setClass(this, ForwardingActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Shows a fixed tip inflated from popupwindow_tip_textview, centred on the root layout, and
     * keeps it in tipPopupWindow; its dismiss handler gets this activity.
     */
    fun showTipPopupWindow() {
        val tipView = LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null) as TextView
        tipView.setText(R.string.str_can_not_dissolve)
        tipPopupWindow = TipPopupWindow(this, tipView, TeamDetailPopupDismissClick(this), false)
        tipPopupWindow!!.showAtLocation(findViewById<ConstraintLayout>(ViewIds.cl_root), Gravity.CENTER, 0, 0)
    }

    /**
     * Builders dissolve the group through disMissTeam and everyone else leaves through quitTeam;
     * each path has its own observer bound to this activity.
     */
    fun teamQuit() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        if (isBuilder) {
            GroupService.obtain().disMissTeam(groupID, TeamDissolveObserver(this))
        } else {
            GroupService.obtain().quitTeam(groupID, TeamQuitObserver(this))
        }
    }
    fun teamShare() {
        // TextUtils.isEmpty is true for both null and empty text, so a missing URL in either field
        // triggers a fetch.
        if (TextUtils.isEmpty(shareImage) || TextUtils.isEmpty(weixinShareImage)) {
            teamShareData()
        } else {
            showSharePopupWindow()
        }
    }

    private fun teamShareData() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        GroupService.obtain().teamShareData(groupID,  TeamShareCallback(this))
    }

    /**
     * Fills the parts of the page known from the Intent, then requests the member list. It must
     * run after setContentView and parseIntent, since it looks up views and reads the fields
     * parseIntent fills.
     */
    private fun initData() {
        //群头像
        if (!TextUtils.isEmpty(groupAvatar)) {
            val avatarURL = OssImageUtils.getWebp(groupAvatar)
            ImageLoadUtils.loadImageView(this, avatarURL, findViewById<RCImageView>(ViewIds.iv_team_avatar))
        }
        // The avatar is clickable even when no avatar URL was given.
        findViewById<RCImageView>(ViewIds.iv_team_avatar).setOnClickListener(mOnListener)

        //设置群名称
        if (!TextUtils.isEmpty(groupName)) {
            findViewById<TextView>(ViewIds.tv_team_name).setText(groupName)
            findViewById<TextView>(ViewIds.tv_team_name2).setText(groupName)
        }
        //根据类型设置不同页面
        if (teamType == 1) {
            findViewById<TextView>(ViewIds.tv_team_type).setText(this.getString(R.string.team_common2))
            findViewById<TextView>(ViewIds.tv_file).setText(getString(R.string.str_group_file))
            findViewById<TextView>(ViewIds.tv_announcement).setText(getString(R.string.str_discussion_announcement))
            findViewById<TextView>(ViewIds.tv_team_member).setText(getString(R.string.str_group_number))
            findViewById<TextView>(ViewIds.tv_team_name_tip).setText(getString(R.string.str_discussion_name))
            findViewById<TextView>(ViewIds.tv_team_intro_tip).setText(getString(R.string.str_discussion_intro))
            findViewById<TextView>(ViewIds.tv_nickname_tip).setText(getString(R.string.str_my_team_name2))
        } else {
            findViewById<TextView>(ViewIds.tv_team_type).setText(this.getString(R.string.team_clock))
            findViewById<TextView>(ViewIds.tv_file).setText(getString(R.string.str_team_file))
            findViewById<TextView>(ViewIds.tv_announcement).setText(getString(R.string.str_team_announcement))
            findViewById<TextView>(ViewIds.tv_team_member).setText(getString(R.string.team_member))
            findViewById<TextView>(ViewIds.tv_team_name_tip).setText(getString(R.string.team_name))
            findViewById<TextView>(ViewIds.tv_team_intro_tip).setText(getString(R.string.str_team_intro))
            findViewById<TextView>(ViewIds.tv_nickname_tip).setText(getString(R.string.str_my_team_name))
        }
        //设置群动态
        if (AppSettings.hasLatestFeedMsg(teamID)) {
            findViewById<ImageView>(ViewIds.iv_new_msg).setVisibility(View.VISIBLE)
        } else {
            findViewById<ImageView>(ViewIds.iv_new_msg).setVisibility(View.GONE)
        }
        //群成员数量和列表
        findViewById<TextView>(ViewIds.tv_member_count).setText(getString(R.string.group_member_count, memberCount))
        // Five columns; updateView never hands the adapter more than five cells, so the grid holds
        // a single row.
        val manager = GridLayoutManager(this, 5)
        manager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(ViewIds.rv_member).layoutManager = manager
        val edgeSpacing = ScreenUtils.dip2px(this, 15f)
        // The width left after both screen edges and five 44dp cells, divided by 8 with integer
        // division. For example, with a width of 1080px, edgeSpacing 45 and a 132px cell: (1080 -
        // 90 - 660) / 8 = 41.
        val itemSpacing = (ScreenUtils.getWidth(this) - edgeSpacing * 2 - ScreenUtils.dip2px(this, 44f) * 5) / 8
        // The column is position % 5: column 0 gets the edge spacing on its left, column 4 gets it
        // on its right, and every inner side gets itemSpacing. initData runs once per onCreate, so
        // one decoration is added.
        findViewById<RecyclerView>(ViewIds.rv_member).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                when (parent.getChildLayoutPosition(view) % 5) {
                    0 -> {
                        outRect.left = edgeSpacing
                        outRect.right = itemSpacing
                    }
                    1 ->{
                        outRect.right = itemSpacing
                        outRect.left = itemSpacing
                    }
                    2 ->{
                        outRect.right = itemSpacing
                        outRect.left = itemSpacing
                    }
                    3 ->{
                        outRect.right = itemSpacing
                        outRect.left = itemSpacing
                    }
                    4 ->{
                        outRect.left = itemSpacing
                        outRect.right = edgeSpacing
                    }
                }
            }
        })
        //群介绍
        if (!TextUtils.isEmpty(groupDesc)) {
            findViewById<TextView>(ViewIds.tv_team_intro).setText(groupDesc)
        } else {
            findViewById<TextView>(ViewIds.tv_team_intro).setText(getString(R.string.str_team_intro_hint))
        }
        findViewById<TextView>(ViewIds.tv_team_intro).setOnClickListener(mOnListener)
        findViewById<TextView>(ViewIds.tv_nickname).setOnClickListener(mOnListener)
        // Non-builders get no click listener on tv_team_name2, so the name cannot be edited from
        // here.
        if (isBuilder) {
            findViewById<TextView>(ViewIds.tv_change_cover).setVisibility(View.VISIBLE)
            findViewById<ImageView>(ViewIds.iv_arrow_name).setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.tv_team_name2).setOnClickListener(mOnListener)
            findViewById<TextView>(ViewIds.tv_leave_team).setText(getString(R.string.str_dissolve_team))
        } else {
            findViewById<ImageView>(ViewIds.iv_arrow_name).setVisibility(View.GONE)
            findViewById<TextView>(ViewIds.tv_leave_team).setText(getString(R.string.str_leave_team))
        }
        findViewById<TextView>(ViewIds.tv_leave_team).setOnClickListener(mOnListener)
        // Starts the member-list request; updateView builds the grid and the header actions from
        // such a list.
        getTeamInfo()
    }

    /**
     * Copies the launch extras into fields. Missing int and long extras become 0, and a missing
     * boolean becomes false.
     */
    private fun parseIntent() {
        if (intent != null) {
            teamType = intent.getIntExtra("TEAM_TYPE", 0)
            teamID = intent.getStringExtra("team_id")
            groupID = intent.getIntExtra("GROUP_ID", 0)
            groupName = intent.getStringExtra("team_name")
            groupAvatar = intent.getStringExtra("AVATAR")
            groupDesc = intent.getStringExtra("team_intro")
            memberCount = intent.getLongExtra("MEMBER_COUNT", 0)
            // The list is read as a Serializable and cast without a check; it is used only in type
            // 2 share data.
            clockInforArrayList = intent.getSerializableExtra("CLOCK_INFOR_ARRAY_LIST") as ArrayList<TeamInvitedMessageAttachment.ClockInfor>?
            isBuilder = intent.getBooleanExtra("IS_BUILDER",false)
            myStatus = intent.getStringExtra("MY_STATUS")
            teamStatus = intent.getStringExtra("TEAM_STATUS")
            groupBuilderID = intent.getIntExtra("BUILDER_ID", 0)
        }
    }

    /**
     * The order matters: views must exist before initListener and initData look them up, and
     * parseIntent must fill the fields that initData reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_detail)
        parseIntent()
        initListener()
        initData()
    }

    override fun onBackPressed() {
        // Back first closes an open shareReportPopupWindow and stays on the page. Only when none
        // is showing does it log a click event with the tag and groupID, then leave.
        if (shareReportPopupWindow != null && shareReportPopupWindow!!.isShowing()) {
            shareReportPopupWindow!!.popupWindowDismiss(this)
            return
        }
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), tag, "返回", groupID.toString()+"", "")
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without data are dropped before any request code is
        // checked. Each code matches one extra: 217 team_name, 218 team_intro, 222 team_nickname,
        // 226 team_announcement with BUILDER_POST_TIME, and 219 hands the whole Intent to
        // uploadImage.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == 217) {
            groupName = data.getStringExtra("team_name")
            // An empty name leaves the old text on screen, though groupName still takes the new
            // value.
            if (!TextUtils.isEmpty(groupName)) {
                findViewById<TextView>(ViewIds.tv_team_name).setText(groupName)
                findViewById<TextView>(ViewIds.tv_team_name2).setText(groupName)
            }
            //广播群名称更新
            val intent = Intent("lightBROADCAST_TEAM_UPDATE_NAME")
            intent.putExtra("team_name", groupName)
            this.sendBroadcast(intent)

        } else if (requestCode == 218) {
            groupDesc = data.getStringExtra("team_intro")
            if (!TextUtils.isEmpty(groupDesc)) {
                findViewById<TextView>(ViewIds.tv_team_intro).setText(groupDesc)
            }
        } else if (requestCode == 222) {
            memoName = data.getStringExtra("team_nickname")
            if (!TextUtils.isEmpty(memoName)) {
                findViewById<TextView>(ViewIds.tv_nickname).setText(memoName)
            }
        } else if (requestCode == 219) {
            uploadImage(data)
        } else if (requestCode == 226) {
            teamAnnouncement = data.getStringExtra("team_announcement")
            announcementPostTime = data.getLongExtra("BUILDER_POST_TIME", 0)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onReceiveEvent(message: EventMessage<*>?) {
        super.onReceiveEvent(message)
        // Views are not touched once the page is finishing or destroyed. The payload of
        // EVENT_TEAM_FEEDLIST is taken as an Int group ID, and the badge is hidden only when it
        // matches groupID.
        if (this.isFinishing || this.isDestroyed) return
        if (message?.code == EventCodes.EVENT_TEAM_FEEDLIST) {
            val id = message.data as Int
            if (id == groupID) {
                findViewById<ImageView>(ViewIds.iv_new_msg).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Fills the parts that need the member list: the action icons, member grid, join-verify
     * controls, mute box and nickname. It wires the two check boxes last.
     */
    fun updateView(list: ArrayList<ReturnMemberListBO>) {

        findViewById<ImageView>(ViewIds.iv_share).setVisibility(View.VISIBLE)
        findViewById<ImageView>(ViewIds.iv_share).setOnClickListener(mOnListener)
        findViewById<ImageView>(ViewIds.iv_more).setVisibility(View.VISIBLE)
        findViewById<ImageView>(ViewIds.iv_more).setOnClickListener(mOnListener)
        //设置成员列表

        findViewById<CheckBox>(ViewIds.cb_disturb).setChecked(isKeepQuiet)
        // temp holds at most five cells, and the last one is a marker built with setType(true).
        // For example, 7 members give members 0 to 3 plus the marker; 3 members give all three
        // plus the marker; an empty list gives only the marker, since 0..-1 is an empty range.
        val temp = ArrayList<ReturnMemberListBO>()
        if (list.size >= 5) {
            for ( i in 0..4) {
                if (i < 4) {
                    temp.add(list[i])
                } else {
                    val bo = ReturnMemberListBO()
                    bo.setType(true)
                    temp.add(bo)
                }
            }
        } else {
            for (i in 0..list.size - 1) {
                temp.add(list[i])
            }
            val bo = ReturnMemberListBO()
            bo.setType(true)
            temp.add(bo)
        }
        // The item click listener gets the same temp list the adapter shows, so their positions
        // line up.
        val adapter = TeamMemberRViewAdapter(false, this, temp, TeamMemberItemClickListener(this, temp))
        findViewById<RecyclerView>(ViewIds.rv_member).setAdapter(adapter)

        //契约群不显示入群验证
        if (teamType == 3) {
            findViewById<Group>(ViewIds.group_open_verify).setVisibility(View.GONE)
        } else {
            if (isBuilder) {

                findViewById<Group>(ViewIds.group_open_verify).setVisibility(View.VISIBLE)
                findViewById<CheckBox>(ViewIds.cb_open_verify).setChecked(isOpenVerify)
                if (isOpenVerify) {
                    findViewById<TextView>(ViewIds.tv_team_verify_tip).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(ViewIds.tv_team_verify_tip).setVisibility(View.GONE)
                }
            }
        }
        //设置勿扰模式
        val team = NIMClient.getService(TeamService::class.java).queryTeamBlock(teamID)
        if (null != team) {
            //设置免打扰
            var value = team.messageNotifyType != TeamMessageNotifyTypeEnum.Mute
            findViewById<CheckBox>(ViewIds.cb_disturb).setChecked(!value)
        } else {
            findViewById<CheckBox>(ViewIds.cb_disturb).setChecked(true)
        }
        //设置群名片
        if (!TextUtils.isEmpty(memoName)) {
            findViewById<TextView>(ViewIds.tv_nickname).setText(memoName)
        } else {
            findViewById<TextView>(ViewIds.tv_nickname).setText(getString(R.string.str_my_team_name_none))
        }
        findViewById<CheckBox>(ViewIds.cb_disturb).setOnClickListener(mOnListener)
        findViewById<CheckBox>(ViewIds.cb_open_verify).setOnClickListener(mOnListener)
    }

    fun teamKeepQuiet(keepQuiet: Int) {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        // Sends keepQuiet for groupID; TeamDetailShareErrorCallback gets the result.
        GroupService.obtain().quietTeam(groupID, keepQuiet, TeamDetailShareErrorCallback(this))
    }
    fun teamSetCover(imageID: Int) {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        // Sets groupID's cover to imageID; TeamCoverUploadCallback handles the result.
        GroupService.obtain().teamSetCover(groupID, imageID, TeamCoverUploadCallback(this))
    }
    private fun getTeamInfo() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        // Unlike the other requests here, this one runs without showLoading;
        // TeamDetailLoadCallback receives the member list.
        GroupService.obtain().getGroupMemberList(groupID, TeamDetailLoadCallback(this))
    }

    /**
     * Turns the picked image into a file and uploads it. The Intent carries a Uri under data,
     * decoded through its string form, and IMAGE_DEGREE; a nonzero degree rotates the bitmap. A
     * failed decode returns quietly, before any loading state.
     */
    private fun uploadImage(data: Intent?) {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.err_network_not_available, false)
            return
        }
        if (data == null) return
        val uri = data.getParcelableExtra<Parcelable>("data") as Uri
        var bitmap: Bitmap? = null
        if (uri != null) {
            bitmap = BitmapFactory.decodeFile(uri.toString())
        }
        val degree = data.getIntExtra("IMAGE_DEGREE", 0)
        if (degree != 0) {
            if (bitmap != null) {
                bitmap = ImageUtils.rotaingImageView(degree, bitmap)
            }
        }
        if (bitmap == null) return
        // The bitmap is saved before it is recycled, since the upload uses only the file path.
        val filePath = FileUtil.saveBitmap2MD5File(bitmap, StoragePaths.AVATAR_TMPFILE, StoragePaths.AVATAR_FOLDER)

        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        //上传头像
        showLoading()
        // The same sequence number goes into the UploadBean and into TeamDetailUploadCallback, so
        // both hold the same value for this upload.
        val sequence =  BaseApplication.app.getSn()
        val uploadBean = UploadBean()
        uploadBean.setSN(sequence)
        uploadBean.setFilePath(filePath)
        uploadBean.setFileType(1)
        OssUploader.getInstance(BaseApplication.app).uploadImage(uploadBean, TeamDetailUploadCallback(this, sequence))
    }
}
