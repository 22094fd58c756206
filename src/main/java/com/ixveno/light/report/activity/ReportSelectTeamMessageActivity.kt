package com.ixveno.light.report.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nim.uikit.impl.cache.TeamDataCache
import com.netease.nim.uikit.light.utils.IMUtils
import com.netease.nim.uikit.message.ReFreshManage
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.ixveno.light.R
import com.ixveno.light.bean.PhotoGalleryBO
import com.ixveno.light.group.api.GroupService
import com.ixveno.light.group.widget.TeamAnnouncementDialog
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean
import com.ixveno.lightlibrary.bean.group.GroupInfoBO
import com.ixveno.lightlibrary.common.EventCodes
import com.ixveno.lightlibrary.util.MainThreadUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.util.StringUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.TipPopupWindow
import kotlinx.android.synthetic.main.activity_report_team_chat.*
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import java.util.Observer

/**
 * Description: 后台举报，选择群聊消息界面
 * Use: 开发讨论组、打卡群和合约群 的群聊界面
 */
class ReportSelectTeamMessageActivity : BaseActivity(), Observer {
    @JvmField
    var team: Team? = null                     //开发讨论组、打卡群、合约群的实体对象
    @JvmField
    var groupID: Int = 0                               //合约群、开发讨论组、打卡群的群唯一id
    @JvmField
    var groupInfo: GroupInfoBO? = null           //本地返回的合约群、开发讨论组、打卡群的实体信息
    @JvmField
    var teamID: String? = null                         //合约群、开发讨论组、打卡群，对应的网易云信群聊id
    @JvmField
    var teamType: Int = 0                             //群类型，1:开发讨论组,2:打卡群,3:合约群
    private var teamName: String? = null               //群名称
    @JvmField
    var tipPopupWindow: TipPopupWindow? = null   //提示自动消失，群不存在或者用户不在群里
    @JvmField
    var teamMessageFragment: YunXinTeamMessageFragment? = null    //本地自定义消息fragment
    @JvmField
    var teamAnnouncementDialog: TeamAnnouncementDialog? = null  //合约群、打卡群群公告
    @JvmField
    val clockInforArrayList = ArrayList<TeamInvitedMessageAttachment.ClockInfor>()  //所有的打卡数据

    //网易云信群信息观察者
    internal var teamDataChangedObserver: TeamDataChangedObserver = ReportTeamDataObserver(this)

    //网易云信群成员信息观察者
    internal var teamMemberDataChangedObserver: TeamMemberDataChangedObserver = TeamMemberChangeObserver(this)

    //网易云信好友信息变化观察者
    internal var friendDataChangedObserver: ContactChangedObserver = TeamContactChangeObserver(this)

    var mSelectedMsgIds: MutableList<Long> = ArrayList()

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    private fun getTeamInfo() {
        // With no network only a toast is shown and no request is made, so details stay as they
        // were.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false)
            return
        }
        GroupService.obtain()
            .groupIndexData(groupID, "view", GroupDetailCallback(this))
    }

    private fun parserIntent() {
        val intent = intent
        if (intent != null) {
            // A missing TEAM_TYPE falls back to 1, the discussion group, and a missing GROUP_ID to
            // 0.
            teamType = intent.getIntExtra("TEAM_TYPE", 1)
            teamID = intent.getStringExtra("team_id")
            groupID = intent.getIntExtra("GROUP_ID", 0)
            teamName = intent.getStringExtra("team_name")
        } else {
            showToast(R.string.string_team_error, false)
            finish()
        }
        // An empty teamID gets the same error toast and close as a missing intent.
        if (TextUtils.isEmpty(teamID)) {
            showToast(R.string.string_team_error, false)
            finish()
        }
    }

    private fun setTeamUnRead() {
        // Unread state is cleared only when the network is available; the key joins teamID and uid
        // with "@", for example "t1@42".
        if (SystemUtils.isNetworkAvailable()) {
            SpUtils.saveLong("SP_TEAM", teamID + "@" + BaseApplication.app.uid, 0L)
            IMUtils.clearUnreadCount(teamID, SessionTypeEnum.Team)
            SpUtils.saveBoolean("SP_NEW_MESSAGR", teamID + BaseApplication.app.uid, false)
        }
    }

    private fun getMessageFragment(): YunXinTeamMessageFragment {
        val arguments = Bundle()
        // The fragment reads the session type and teamID from these arguments.
        arguments.putSerializable("type", SessionTypeEnum.Team)
        arguments.putString("account", teamID)
        val messageFragment = YunXinTeamMessageFragment()
        messageFragment.arguments = arguments
        return messageFragment
    }

    /**
     * 初始化UI控件
     */
    private fun initViews() {
        view_top_title.setMIsReport(true)
        view_top_title.updateRightTextView()
        //点击标题栏的返回键，直接销毁本页面
        view_top_title.backView.setOnClickListener(SelectTeamMessageBackClickListener(this))
        //点击标题栏的详细信息，进入群详情界面
        view_top_title.detailView.setOnClickListener(OpenTeamDetailListener(this))
        if (!TextUtils.isEmpty(teamName)) {
            view_top_title.teamNameView.text = teamName
            view_top_title.teamNameView.visibility = View.VISIBLE
        }
        // Type 3 gets no type icon; only types 2 and 1 show one.
        if (teamType == 2) {
            view_top_title.teamTypeView.visibility = View.VISIBLE
            view_top_title.teamTypeView.setImageResource(R.drawable.team_clock_icon)
        } else if (teamType == 1) {
            view_top_title.teamTypeView.visibility = View.VISIBLE
            view_top_title.teamTypeView.setImageResource(R.drawable.team_discussion_icon_y)
        }
        getTeamInfo()
    }

    private fun registerTeamUpdateObserver(register: Boolean) {
        NimUIKit.getTeamChangedObservable()
            .registerTeamDataChangedObserver(teamDataChangedObserver, register)
        NimUIKit.getTeamChangedObservable()
            .registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register)
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register)
        TeamDataCache.getInstance().fetchTeamMemberList(teamID, null)
    }

    fun updateTeamInfo(team: Team?) {
        // A null team is ignored and leaves the current team and unread state unchanged.
        if (null == team) return
        this.team = team
        teamMessageFragment?.setTeam(this.team)
        SpUtils.saveLong("SP_TEAM", teamID + "@" + BaseApplication.app.uid, 0L)
        IMUtils.clearUnreadCount(teamID, SessionTypeEnum.Team)
    }

    override fun getTag(): String {
        // Every type other than 3 and 2, including unknown values, is tagged as a discussion
        // group.
        return if (teamType == 3) {
            "契约群群聊天页"
        } else if (teamType == 2) {
            "打卡群群聊天页"
        } else {
            "讨论组群聊天页"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on so the fragment sees those of the screens it opens.
        teamMessageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (teamMessageFragment != null) {
            // The fragment gets first pick of the back press; when it consumes it, the activity
            // stays open.
            if (teamMessageFragment!!.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_team_chat)
        setFullScreen(false)
        parserIntent()
        tv_select_message_send.text =
            if (mSelectedMsgIds.size <= 0) "确定" else "确定(${mSelectedMsgIds.size})"
        teamMessageFragment = getMessageFragment().apply {
            setmIsShowReport(true)
            // This list holds the selected message ids; the confirm label counts it, so it reads
            // "确定" with no count while it is empty.
            setmSelectedMsgIds(this@ReportSelectTeamMessageActivity.mSelectedMsgIds)
        }
        teamMessageFragment?.setmCheckBoxListener(MessageCheckBoxListener(this))
        tv_select_message_send.setOnClickListener(ConfirmSelectListener(this))
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is attached before the observers register and before initViews starts the
        // detail request.
        transaction.replace(R.id.content, teamMessageFragment!!).commit()
        ReFreshManage.getReFreshManage().addObserver(this)
        registerTeamUpdateObserver(true)
        initViews()
        setTeamUnRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration is undone with the same helper, passing false.
        registerTeamUpdateObserver(false)
        // Called by ReFreshManage; notifications are accepted and ignored.
        ReFreshManage.getReFreshManage().deleteObserver(this)
    }

    override fun onReceiveEvent(event: EventMessage<*>) {
        super.onReceiveEvent(event)
        // Events can still arrive while the activity is being torn down; touching its views then
        // is skipped.
        if (isFinishing || isDestroyed) {
            return
        }
        if (event.code == 5001) {
            // Events 5001, 5006 and 5002 carry a map keyed by group id; only this screen's groupID
            // matters, and an empty value for it is ignored.
            val populationBOHashMap = event.data as HashMap<Int, String>
            if (populationBOHashMap.containsKey(groupID)) {
                if (StringUtils.isEmpty(populationBOHashMap[groupID])) {
                    return
                }
                val groupAddress = populationBOHashMap[groupID]
                if (!TextUtils.isEmpty(groupAddress)) {
                    // Once details are loaded the new avatar is patched in place and no request is
                    // made; before that a full reload runs instead.
                    groupInfo?.let {
                        it.avatarFile = groupAddress
                        return
                    }
                }
                getTeamInfo()
            }
        } else if (event.code == 5006) {
            val populationBOHashMap = event.data as HashMap<Int, String>
            if (populationBOHashMap.containsKey(groupID)) {
                if (StringUtils.isEmpty(populationBOHashMap[groupID])) {
                    return
                }
                val groupName = populationBOHashMap[groupID]
                if (!TextUtils.isEmpty(groupName)) {
                    // The title shows the new name right away, whether or not details have loaded
                    // yet.
                    view_top_title.updateTeamName(groupName!!)
                    groupInfo?.let {
                        it.name = groupName
                        return
                    }
                    getTeamInfo()
                }
            }
        } else if (event.code == 5002) {
            val populationBOHashMap = event.data as HashMap<Int, String>
            if (populationBOHashMap.containsKey(groupID)) {
                if (StringUtils.isEmpty(populationBOHashMap[groupID])) {
                    return
                }
                val groupDesc = populationBOHashMap[groupID]
                if (!TextUtils.isEmpty(groupDesc)) {
                    groupInfo?.let {
                        it.groupDesc = groupDesc
                        return
                    }
                }
                getTeamInfo()
            }
        } else if (event.code == 5003) {
            // Event 5003 names a group by id; only a match with this screen's group closes it.
            val tId = event.data as Int
            if (tId == groupID)
                finish()
        } else if (event.code == EventCodes.EVENT_TEAM_FEEDLIST) {
            val groupID = event.data as Int
            if (groupID == this.groupID) {
                view_top_title.newMsgView.visibility = View.GONE
            }
        } else if (event.code == 110002) {
            val localTeamUpdateBean = event.data as LocalTeamUpdateBean
            // Events 110002 and 110003 are matched by teamID, not groupID; a match reloads details
            // and clears the unread state again.
            if (!TextUtils.isEmpty(localTeamUpdateBean.teamID) && localTeamUpdateBean.teamID == teamID) {
                getTeamInfo()
                setTeamUnRead()
            }
        } else if (event.code == 110003) {
            val localTeamUpdateBean = event.data as LocalTeamUpdateBean
            if (!TextUtils.isEmpty(localTeamUpdateBean.teamID) && localTeamUpdateBean.teamID == teamID) {
                getTeamInfo()
                setTeamUnRead()
            }
        }
    }

    override fun update(o: Observable, arg: Any) {
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    /**
     * 参数带有，gif标志，图片宽高，图片地址的图片参数实体
     */
    internal fun parser2PhotoGalleryBO(attachment: ImageAttachment): PhotoGalleryBO? {
        val uri = attachment.getUrl()
        val pictureWidth = attachment.width
        val pictureHeight = attachment.height
        val isGif = ImageUtil.isGif(attachment.extension)
        val photoGalleryBO = PhotoGalleryBO()
        photoGalleryBO.isGif = isGif
        photoGalleryBO.width = pictureWidth
        photoGalleryBO.height = pictureHeight
        val path = attachment.getPath()
        // The remote URL wins; the local path is used only when the URL is empty, and null comes
        // back when both are empty.
        if (!TextUtils.isEmpty(uri)) {
            photoGalleryBO.imageUrl = uri
        } else {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            photoGalleryBO.imageUrl = path
        }
        return photoGalleryBO
    }

    /**
     * 弹出展示群公告的弹窗
     */
    fun showAnnouncement() {
        if (groupInfo!!.announcement == null) return
        val announcement = groupInfo!!.announcement
        val message = announcement.content
        // The notice is shown only when its text is not empty, the stored update marker for this
        // team and user is above zero, and the user is not the group's builder.
        if (!TextUtils.isEmpty(message) &&
            SpUtils.getLong(
                "SP_TEAM",
                teamID + "_SP_TEAM_NOTICE_UPDATE_" + BaseApplication.app.uid
            ) > 0L &&
            !groupInfo!!.isBuilder
        ) {
            // The dialog is always shown through the main thread, whichever thread calls this
            // method.
            MainThreadUtils.runOnMainThread(
                ShowTeamAnnouncementRunnable(
                    this,
                    message,
                    announcement
                )
            )
        }
    }

    /**
     * 群不存在、被踢出群等情况的提示弹窗
     */
    fun showTipPopupWindow(errorMsg: String?) {
        // The local session for this team is left before the tip appears.
        IMUtils.getInstance().exitTeam(teamID)
        val customViewView = LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null) as TextView
        // An empty message falls back to the generic "not in team" text.
        if ((TextUtils.isEmpty(errorMsg))) {
            customViewView.setText(R.string.not_in_team)
        } else {
            customViewView.text = errorMsg
        }
        tipPopupWindow = TipPopupWindow(this, customViewView, FinishReportClickListener(this), false)
        // The popup is posted to the root view's queue so that it shows after the current pass on
        // the UI thread.
        cl_root.post(ShowPopupRunnable(this))
    }
}
