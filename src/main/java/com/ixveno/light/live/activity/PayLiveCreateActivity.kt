/*
 * Drives a screen that collects a cover image, title, intro, course outline and unit price for a
 * paid live, either blank or pre-filled from a MyLiveBean.MyLiveBO passed in the intent. Title,
 * intro and outline come back from other screens through onActivityResult, which stores the values
 * and then re-runs checkEnable and, where the price total can change, checkNotice. The price field
 * feeds a text watcher, and the same two checks decide whether the create button is enabled and
 * whether the price notice shows. On submit, a live with a positive cover_id is edited directly,
 * and in every other case the cover is uploaded to OSS first.
 */
package com.ixveno.light.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.text.HtmlCompat
import com.ixveno.light.R
import com.ixveno.light.bean.MyLiveBean
import com.ixveno.light.live.adapter.TextChangeWatcher
import com.ixveno.light.live.bean.EditLiveCourseInfo
import com.ixveno.light.live.bean.LiveCourse
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.upload2.OssUploader
import com.ixveno.lightlibrary.util.GsonUtils
import com.ixveno.lightlibrary.util.SpanTextBuilder
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.widget.TopToolbar
import kotlinx.android.synthetic.main.pay_live_create_activity.*

class PayLiveCreateActivity : BaseActivity(), TopToolbar.ToolbarClickListener {
    // Holds either the local path picked through imageSelector or, in edit mode, the live's
    // existing cover value.
    var coverPath = ""
    var liveTitle = ""
    var intro = ""
    var listCourses: ArrayList<LiveCourse> = ArrayList<LiveCourse>()
    // Whole price units; the server value is divided by 100 on load and the value is multiplied by
    // 100 on send.
    var unitPrice = 0
    var mLiveBO: MyLiveBean.MyLiveBO? = null

    // Page index returned with the outline result, defaulting to 1.
    var mPage = 1
    // Course diff returned by the outline screen (added, edited, deleted ids), sent by editPayLive
    // instead of the full listCourses.
    var mAdd = ArrayList<LiveCourse>()
    var mEdit = ArrayList<LiveCourse>()
    var mDel = ArrayList<String>()

    // One listener instance shared by every clickable row and the create button.
    val noDoubleClickListener: NoDoubleClickListener = CreateClickHandler(this)


     // Sends the edit with the price scaled to hundredths, so a unitPrice of 5 goes out as 500.
     fun editPayLive(payLiveId: String, id: Int) {
        val modifyLiveInfo =
            EditLiveCourseInfo(mAdd, mEdit, mDel)
        // Renames every "id" key in the JSON text to "course_id", so the course diff is
        // sent with course_id keys.
        val toJson = GsonUtils.toJson(modifyLiveInfo).replace("\"id\":", "\"course_id\":")
        LiveRepository.editPayLive(
            this, payLiveId, liveTitle, intro, id, unitPrice * 100, toJson,
            NoticeLaunchHandler(this)
        )
    }

    private fun changeLiveOutline() {
        // Sums total_unit over all courses; for courses of 4, 2 and 6 units this gives 12.
        val course_units = listCourses.fold(0) { acc, course -> acc + course.total_unit }
        tv_pay_live_outline_right.text =
            String.format(getString(R.string.str_course_format), listCourses.size, course_units)
        if (listCourses.isNotEmpty()) {
            group_pay_live_outline_right.visibility = View.VISIBLE
            group_pay_live_outline_center.visibility = View.GONE
        } else {
            group_pay_live_outline_right.visibility = View.GONE
            group_pay_live_outline_center.visibility = View.VISIBLE
        }
    }

     fun checkEnable() {
        // Needs every text field, a positive price, and either an existing live or at least one
        // local course.
        tv_create.isEnabled = coverPath.isNotEmpty() && liveTitle.isNotEmpty() && intro.isNotEmpty() &&
                (mLiveBO != null || listCourses.isNotEmpty()) && unitPrice > 0
    }

     fun checkNotice() {
        // The notice shows only when a price is set and there is something to price.
        if (unitPrice > 0 && (mLiveBO != null || listCourses.isNotEmpty())) {
            tv_notice.visibility = View.VISIBLE
            if (listCourses.isNotEmpty()) {
                val total_course = listCourses.size
                val total_units = listCourses.fold(0) { acc, course -> acc + course.total_unit }
                // Price is per unit, so 12 units at 5 gives a notice price of 60.
                val noticePrice = total_units * unitPrice
                val format =
                    String.format(getString(R.string.str_pay_live_format), total_course, total_units, noticePrice)
                tv_notice.text = HtmlCompat.fromHtml(format, 0)
            } else {
                // Reached only when listCourses is empty, which by the outer condition means
                // mLiveBO is non-null, so the live's stored totals are used.
                val total_course = mLiveBO?.total_course?.toInt()
                val total_units = mLiveBO?.total_units?.toInt()
                val noticePrice = total_units!! * unitPrice
                val format = String.format(getString(R.string.str_pay_live_format), total_course, total_units, noticePrice)
                tv_notice.text = HtmlCompat.fromHtml(format, 0)
            }
        } else {
            tv_notice.visibility = View.GONE
        }
    }

     fun submitPayLiveForm() {
        val handler = CreateLiveHandler(this)
        // An existing live with a positive cover_id is edited with that id and skips the upload.
        if (mLiveBO != null && mLiveBO!!.cover_id.toInt() > 0) {
            editPayLive(mLiveBO!!.id, mLiveBO!!.cover_id.toInt())
        } else {
            val uploadBean = UploadBean().apply {
                setFilePath(coverPath)
                setFileType(1)
                setModelName("payLive")
            }
            // The loading indicator is shown before the upload; the rest of the flow continues in
            // UploadCallback with the CreateLiveHandler.
            showLoading()
            OssUploader.getInstance(this).uploadImage(uploadBean, UploadCallback(this, handler))
        }
    }

    // Copies the passed-in live into the fields and views; does nothing in create mode when
    // mLiveBO is null.
    private fun initData() {
        mLiveBO?.run {
            // Without a cover, coverPath stays empty and checkEnable keeps the button disabled
            // until one is picked.
            if (cover != null) {
                coverPath = cover
                imageSelector.loadImageView(cover)
                imageSelector.indicatorBg = R.drawable.imageselector_album_indicator_backgroud
                imageSelector.indicatorTextColor = Color.parseColor("#eeeeee")
            }
            liveTitle = title
            intro = description
            // Integer division truncates, so a stored 550 loads as 5.
            unitPrice = unit_price.toInt() / 100
            changeLiveTitle(liveTitle)
            changeLiveIntro(intro)
            tv_pay_live_outline_right.text =
                String.format(getString(R.string.str_course_format), total_course.toInt(), total_units.toInt())
            group_pay_live_outline_right.visibility = View.VISIBLE //显示大纲套课描述
            group_pay_live_outline_center.visibility = View.GONE
            // Setting this text also fires the watcher installed in bindView, which is why
            // bindView runs before initData.
            bt_price.centerTextView.setText(unitPrice.toString())
            checkEnable()
            checkNotice()
        }
    }

    override fun clickLeft() {
        super.clickLeft()
        // Leaves at once only when nothing has been entered and no live is being edited; otherwise
        // the confirm popup asks first.
        if (coverPath.isEmpty() && liveTitle.isEmpty() && intro.isEmpty() && mLiveBO == null && listCourses.isEmpty() && unitPrice <= 0) {
            finish()
        } else {
            confirmPop.show()
        }
    }


    override fun clickRight() {
        super.clickRight()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or a result other than RESULT_OK is ignored, so cancelling a sub-screen
        // keeps the current values.
        if (data == null) return
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The image selector sees every result before the request-code branch, so a cover pick is
        // handled whatever the code is.
        imageSelector.onActivityForResult(requestCode, resultCode, data, CoverSelectedHandler(this))
        when (requestCode) {
            130 -> {
                liveTitle = data.getStringExtra("title")
                changeLiveTitle(liveTitle)
                checkEnable()
            }
            131 -> {
                intro = data.getStringExtra("intro")
                changeLiveIntro(intro)
                checkEnable()
            }
            132 -> {
                // The outline result replaces all course lists wholesale rather than merging into
                // the previous ones.
                listCourses = data.getParcelableArrayListExtra<LiveCourse>("courseList")
                mAdd = data.getParcelableArrayListExtra<LiveCourse>("addList")
                mEdit = data.getParcelableArrayListExtra<LiveCourse>("editList")
                // The delete list arrives as a Serializable and is cast to a list of id strings.
                mDel = data.getSerializableExtra("delList") as ArrayList<String>
                mPage = data.getIntExtra("page", 1)
                changeLiveOutline()
                checkEnable()
                checkNotice()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        setStatusBarTheme(true)
        setContentView(R.layout.pay_live_create_activity)

        // A safe cast leaves mLiveBO null when the extra is absent, which puts the screen in
        // create mode.
        mLiveBO = intent.getSerializableExtra("liveBO") as? MyLiveBean.MyLiveBO

        bindView()
        initData()
        //协议解释
        val protocol = getString(R.string.str_pay_live_price_damping)
        // The same range of the protocol text is colored and made clickable, opening the rule
        // through OpenRuleAction.
        SpanTextBuilder(protocol)
            .setSpannableColor(resources.getColor(R.color.c_5AC3BE))
            .setColorPosition(27, protocol.length - 27)
            .setClickEvent(OpenRuleAction(this))
            .setClickPosition(27, protocol.length - 27)
            .build(tv_protocol)
    }

    private fun bindView() {
        toolbar.setClickListerer(this)
        cl_pay_live_title.setOnClickListener(noDoubleClickListener)
        tv_pay_live_title_right.setOnClickListener(noDoubleClickListener)
        cl_pay_live_intro.setOnClickListener(noDoubleClickListener)
        iv_pay_live_intro_right.setOnClickListener(noDoubleClickListener)
        cl_pay_live_outline.setOnClickListener(noDoubleClickListener)
        tv_create.setOnClickListener(noDoubleClickListener)
        bt_price.centerTextView.addTextChangedListener(TextChangeWatcher(UnitPriceInputHandler(this)))
    }

    // An empty or null title shows the placeholder and the unfilled icon; otherwise the text row
    // and the filled icon are shown.
    private fun changeLiveTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            tv_pay_live_title_center.visibility = View.VISIBLE
            group_pay_live_title.visibility = View.GONE
            iv_pay_live_title_left.setImageResource(R.drawable.title_unfill)
        } else {
            tv_pay_live_title_center.visibility = View.GONE
            group_pay_live_title.visibility = View.VISIBLE
            tv_pay_live_title_right.text = SpannableStringBuilder(title)
            iv_pay_live_title_left.setImageResource(R.drawable.title_filled)
        }
    }

    // Same switch as changeLiveTitle, applied to the intro row and its icons.
    private fun changeLiveIntro(desc: String?) {
        if (desc.isNullOrEmpty()) {
            tv_pay_live_intro_center.visibility = View.VISIBLE
            group_live_intro.visibility = View.GONE
            iv_pay_live_intro_left.setImageResource(R.drawable.album_type_unfill)
        } else {
            tv_pay_live_intro_center.visibility = View.GONE
            group_live_intro.visibility = View.VISIBLE
            tv_pay_live_intro_right.text = SpannableStringBuilder(desc)
            iv_pay_live_intro_left.setImageResource(R.drawable.album_type_filled)
        }
    }

    companion object {
        /**
         * Passing no liveBO opens the screen blank; passing one opens it for editing.
         */
        fun launch(context: Context, liveBO: MyLiveBean.MyLiveBO? = null) {
            val intent = Intent(context, PayLiveCreateActivity::class.java)
                .putExtra("liveBO", liveBO)
            context.startActivity(intent)
        }
    }


    // Built on first access, which only happens from clickLeft when there is input to lose.
    val confirmPop: ConfirmPopupWindow by lazy(ExitConfirmDialogFactory(this))




    override fun getTag(): String {
        return "创建付费Live页"
    }

    // Looks the view up with findViewById on each call and keeps no cache.
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)


}
