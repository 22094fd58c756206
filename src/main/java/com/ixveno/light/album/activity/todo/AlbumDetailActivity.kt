/*
 * Shows one album's header and its paged list of courses, and lets the owner post, edit or delete
 * courses. Loading goes through requestData, which fetches from the repository with the tailId
 * cursor; its success callback stores albumBean and albumBO, renders the header through
 * setAlbumData, then fills the list through setList, which chooses between replacing and appending
 * and then advances the cursor. The adapter is built lazily on its first use in setList, after
 * albumBO has been set. Posting a text course ends in an EventBus message that this activity
 * receives itself, which resets the cursor and reloads from the first page.
 */
package com.ixveno.light.album.activity.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.R
import com.ixveno.light.album.activity.AlbumImageTextDetailActivity
import com.ixveno.light.album.activity.AlbumVideoDetailActivity
import com.ixveno.light.album.activity.MusicPlayerActivity
import com.ixveno.light.album.adapter.todo.AlbumDetailAdapter
import com.ixveno.light.album.api.AlbumRepository
import com.ixveno.light.album.bean.AlbumBO
import com.ixveno.light.album.bean.AlbumBean
import com.ixveno.light.album.bean.AlbumCourseBO
import com.ixveno.light.album.dialog.AlbumActionDlg
import com.ixveno.light.album.dialog.AlbumIntroduceDlg
import com.ixveno.light.album.upload.AlbumUploadManager
import com.ixveno.light.im.AccountManager
import com.ixveno.light.webview.PageType
import com.ixveno.light.webview.X5WebViewActivity
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO
import com.ixveno.lightlibrary.db.entity.User
import com.ixveno.lightlibrary.net.ApiCallback
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.widget.MoreActionWindow
import com.ixveno.lightlibrary.widget.ToolbarConfiguration
import kotlinx.android.synthetic.main.activity_album_detail.*
import org.greenrobot.eventbus.EventBus

class AlbumDetailActivity : BaseActivity() {

    companion object {
        /**
         * Stores the id under the "albumId" extra, the key that mAlbumId reads back.
         */
        fun launch(context: Context, albumId: Int) {
            val intent = Intent(context, AlbumDetailActivity::class.java)
            intent.putExtra("albumId", albumId)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first access, which is in setList after albumBO has been assigned, so the
     * empty-view text in initAdapter can see the album's serialState.
     */
    val mAdapter: AlbumDetailAdapter by lazy { initAdapter() }
    val mIntroduceDlg: AlbumIntroduceDlg by lazy { AlbumIntroduceDlg(this) }
    val mActionDlg: AlbumActionDlg by lazy { AlbumActionDlg(this) }
    /**
     * Falls back to -1 when the activity is started without the "albumId" extra.
     */
    val mAlbumId: Int by lazy { intent.getIntExtra("albumId", -1) }
    /**
     * albumBean and albumBO stay null until the first successful load, so the header click
     * handlers guard with ?.let and do nothing before then.
     */
    @JvmField
    var albumBean: AlbumBean? = null
    @JvmField
    var albumBO: AlbumBO? = null

    /**
     * Paging cursor sent with each request. 0 means the first page, and setList replaces its value
     * with the tailId the server returns.
     */
    private var tailId = 0

    /**
     * Built once from the stored account record for the current uid, then handed to the article,
     * audio and video detail screens.
     */
    val mUserInfo: StudyDiaryUserBO by lazy {
        val userInfo = StudyDiaryUserBO()
        val spInfo: User = AccountManager.getInStance().getSPInfo(BaseApplication.app.uid)
        userInfo.nickname = spInfo.nickname
        userInfo.avatar = spInfo.avatar
        userInfo.id = BaseApplication.app.uid
        userInfo
    }

    private val mClickListener = View.OnClickListener {
        when (it.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_introduce -> {
                albumBO?.let { mIntroduceDlg.show(it.content) }
            }
            R.id.iv_action -> {
                albumBO?.let { mActionDlg.show(it) }
            }
            R.id.tv_post -> {
                gotoPost()
            }
        }
    }

    override fun getTag() = "专辑详情"

    override fun isRegisteredEventBus() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_detail)
        initListener()
        requestData()
    }

    /**
     * Code 1000000005 is the same code postImageText posts. Its data is read with a safe cast, so
     * a missing or non-Int payload becomes null and never matches mAlbumId. Resetting tailId to 0
     * makes setList replace the list instead of appending the reloaded first page.
     */
    override fun onReceiveEvent(message: EventMessage<*>?) {
        super.onReceiveEvent(message)
        when (message?.code) {
            1000000005 -> {
                val id = message?.data as? Int
                if (id == mAlbumId) {
                    tailId = 0
                    requestData()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen brings the upload progress view back
        // while an upload for this album is still in progress, without showing it twice.
        if (!AlbumUploadManager.isUploadComplete(mAlbumId) && !uploadView.isShown) {
            uploadView.show(mAlbumId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. For request 0, a missing title defaults to
        // "未知", a missing content to an empty string, and a missing courseId to 0 before the text
        // course is posted.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            0 -> {
                if (data != null) {
                    val title = data.getStringExtra("title") ?: "未知"
                    val content = data.getStringExtra("content") ?: ""
                    val id = data.getIntExtra("courseId", 0)
                    postImageText(title, content, id)
                }
            }
        }
    }

    private fun initListener() {
        iv_back.setOnClickListener(mClickListener)
        iv_introduce.setOnClickListener(mClickListener)
        iv_action.setOnClickListener(mClickListener)
        tv_update_info.setOnClickListener(mClickListener)
        tv_post.setOnClickListener(mClickListener)
    }

    fun initAdapter(): AlbumDetailAdapter {
        val adapter = AlbumDetailAdapter()
        adapter.emptyBuilder?.let {
            it.emptyImgId = 0
            it.emptyTextColor = R.color.c_5AC3BE
            // Chosen only once, when the adapter is created, so a later change of serialState does
            // not update this text.
            val text = if (albumBO?.serialState == 0) "专辑正在审核中请耐心等待..." else "快来更新吧~"
            it.emptyTextStr = text
        }
        adapter.addChildClickViewIds(R.id.iv_action)

        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_action) {
                val bo = adapter.data[position] as AlbumCourseBO
                // Courses with state 2 open the menu above the anchor and all others below it. The
                // chosen entry is matched by its text: "编辑" edits the course through gotoPost(bo),
                // and any other entry asks for deletion.
                val gravity = if (bo.state == 2) Gravity.TOP else Gravity.BOTTOM
                MoreActionWindow.MoreActionWindowBuilder(this)
                    .setActionTexts("编辑", "删除")
                    .setDropDownGravity(gravity)
                    .setActionListener { _: View, text: String, _: Int ->
                        if (text == "编辑") gotoPost(bo) else showDelete(bo)
                    }
                    .build().show(view)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            gotoCourseDetail(position)
        }

        // Load-more reuses requestData. Because tailId is non-zero by then, setList appends the
        // next page.
        adapter.setOnLoadMoreListener { requestData() }

        rv_list.adapter = adapter

        return adapter
    }

    /**
     * Deletion runs only after the user confirms in the popup.
     */
    fun showDelete(bo: AlbumCourseBO) {
        ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
            .setTitle("确定要删除“${bo.title}”？")
            .setConfirmListener(object : ConfirmPopupWindow.ActionListener {
                override fun callback() {
                    requestDelete(bo)
                }
            }).build().show()
    }

    fun requestData() {
        AlbumRepository.getInstance().getDetailData(this, mAlbumId, tailId, object : ApiCallback<AlbumBean>() {
            override fun onSuccess(t: AlbumBean) {
                super.onSuccess(t)
                albumBean = t
                val bo = t.album
                albumBO = bo
                setAlbumData(bo)
                setList(t)
            }
        })
    }

    fun setList(bean: AlbumBean) {
        // A zero cursor means this response is the first page, for example after a reload event,
        // so it replaces the data. Otherwise the courses are appended to what is already shown.
        if (tailId == 0) {
            mAdapter.setNewData(bean.courseList)
        } else {
            mAdapter.addData(bean.courseList)
        }

        // isEnd stops further load-more calls. Otherwise the adapter is re-armed for the next
        // page.
        if (bean.isEnd) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }

        tailId = bean.tailId
    }

    fun setAlbumData(bo: AlbumBO) {
        tv_type.text = bo.typeStr
        tv_title.text = bo.title

        // At most one banner is shown, by priority: overdue, then update_pass, then need_update.
        // When all three are empty, the banner is hidden.
        when {
            !TextUtils.isEmpty(bo.overdue) -> {
                showOverdueInfo(bo)
            }
            !TextUtils.isEmpty(bo.update_pass) -> {
                showUpdatePassInfo(bo)
            }
            !TextUtils.isEmpty(bo.need_update) -> {
                showNeedUpdateInfo(bo)
            }
            else -> {
                tv_update_info.visibility = View.GONE
            }
        }

        // The audit-failure line is independent of the banner above. requestDelete clears it
        // locally and re-runs this method to hide it.
        if (!TextUtils.isEmpty(bo.audit_fail)) {
            tv_check_info.visibility = View.VISIBLE
            tv_check_info.text = bo.audit_fail
        } else {
            tv_check_info.visibility = View.GONE
        }

        tv_updated_num.text = "已更新${bo.has_update}期/共${bo.albumTotal}期"

        // serialState 3 hides the post button. For every other state it stays visible, and
        // updatePostButton decides whether it is enabled.
        if (bo.serialState == 3) {
            tv_post.visibility = View.GONE
        } else {
            tv_post.visibility = View.VISIBLE
            updatePostButton()
        }

        // The label is set even when the button is hidden, and any type other than 1 to 3 gets an
        // empty label.
        tv_post.text = when (bo.type) {
            1 -> "发布新文章"
            2 -> "发布新一期音频"
            3 -> "发布新一期视频"
            else -> ""
        }

        // The album menu is hidden for serialState 0 and 2.
        iv_action.visibility =
            if (bo.serialState == 0 || bo.serialState == 2) View.GONE else View.VISIBLE
    }

    private fun showOverdueInfo(bo: AlbumBO) {
        tv_update_info.setBackgroundColor(ContextCompat.getColor(this, R.color.red20))
        val overdue = bo.overdue
        val spannable = SpannableString(overdue)
        // Uses whichever comma, ASCII or full-width, appears later, or -1 when neither is present.
        // For "a123,b" the comma is at 4, so characters 1 to 3 ("123") are coloured. An index of 0
        // or 1 leaves the text uncoloured.
        val indexOf = Math.max(overdue.indexOf(","), overdue.indexOf("，"))
        if (indexOf > 1)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.c_F25C38
                    )
                ),
                1, indexOf,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        tv_update_info.text = spannable
    }

    private fun showNeedUpdateInfo(bo: AlbumBO) {
        tv_update_info.setBackgroundColor(ContextCompat.getColor(this, R.color.c_6E97D7_20))
        tv_update_info.text = bo.need_update
    }

    private fun showUpdatePassInfo(bo: AlbumBO) {
        tv_update_info.setBackgroundColor(ContextCompat.getColor(this, R.color.c_5AC3BE_20))
        tv_update_info.text = bo.update_pass
    }

    fun updatePostButton() {
        // Enabled only when the album is loaded, its serialState is 1 and isUpdate_all is false.
        tv_post.isEnabled =
            albumBO != null && albumBO!!.serialState == 1 && !albumBO!!.isUpdate_all
    }

    /**
     * A null courseBO opens the editor for a new course, and a non-null one is passed through for
     * editing. Nothing opens while an upload for this album is unfinished, and an unknown or
     * unloaded type does nothing after that check.
     */
    fun gotoPost(courseBO: AlbumCourseBO? = null) {
        if (!AlbumUploadManager.isUploadComplete(mAlbumId)) {
            val typeStr = if (albumBO != null) {
                when (albumBO!!.type) {
                    1 -> "新文章"
                    2 -> "音频"
                    3 -> "视频"
                    else -> ""
                }
            } else ""
            showToast("有正在上传的$typeStr, 请稍等", false)
            return
        }

        when (albumBO?.type) {
            1 -> {
                val toolbarConfiguration = ToolbarConfiguration()
                toolbarConfiguration.setLeftIconRes(R.drawable.back_black_icon)
                toolbarConfiguration.setRightText("上传")
                toolbarConfiguration.setRightTextColor(Color.parseColor("#5AC3BE"))
                toolbarConfiguration.setCenterColor(Color.parseColor("#1a1a1a"))
                toolbarConfiguration.setCenterText("编辑文章")
                X5WebViewActivity.launch(
                    this,
                    "http://activity.richtext.example/TEST/Richtext/index.html",
                    toolbarConfiguration,
                    PageType.TYPE_ALBUM,
                    mAlbumId,
                    courseBO
                )
            }

            2 -> AlbumPostAudioActivity.launch(this, mAlbumId, courseBO)
            3 -> AlbumPostVideoActivity.launch(this, mAlbumId, courseBO)
        }
    }

    fun requestDelete(bo: AlbumCourseBO) {
        AlbumRepository.getInstance()
            .deleteCourse(this, bo.id, object : ApiCallback<BaseBean>(this) {
                override fun onSuccess(t: BaseBean) {
                    super.onSuccess(t)
                    showToast("删除成功", false)
                    // The header is re-rendered with audit_fail cleared before the item is
                    // removed, found by its current position in the adapter.
                    albumBO?.let {
                        it.audit_fail = ""
                        setAlbumData(it)
                    }
                    mAdapter.remove(mAdapter.getItemPosition(bo))
                }
            })
    }

    fun gotoCourseDetail(position: Int) {
        val adapterBO = mAdapter.data[position] as AlbumCourseBO
        when (adapterBO.type) {
            1 -> { // 文章
                AlbumImageTextDetailActivity.launch(this, adapterBO, mUserInfo)
            }
            2 -> { // 音频
                albumBean?.spUser = mUserInfo
                MusicPlayerActivity.launch(this, albumBean, position)
            }
            3 -> { // 视频
                albumBean?.spUser = mUserInfo
                // The video screen gets the position counted from the end of the list. With 5
                // items, position 0 becomes 4 and position 4 becomes 0.
                AlbumVideoDetailActivity.launch(
                    this,
                    albumBean,
                    mAdapter.data.size - position - 1
                )
            }
        }
    }

    private fun postImageText(title: String, content: String, id: Int) {
        AlbumRepository.getInstance().postAlbumImageText(
            this,
            title,
            content,
            mAlbumId,
            id,
            object : ApiCallback<BaseBean>(this) {
                override fun onSuccess(t: BaseBean) {
                    super.onSuccess(t)
                    // Instead of reloading directly, this broadcasts the album id, and this
                    // activity's onReceiveEvent picks it up and reloads from the first page.
                    EventBus.getDefault().post(EventMessage(1000000005, mAlbumId))
                }
            })
    }

}
